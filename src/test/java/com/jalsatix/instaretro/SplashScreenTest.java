/*
 * Robolectric tests of the app's launcher splash screen. Launched through the manifest's launcher
 * intent, it must show its splash view and then, exactly one second later, start
 * GallerySplashActivity and finish, even with no network. launch() and
 * assertHomeScreenOpensAfterOneSecond() work as a pair: launch() stores the start time in a static
 * field that the assert helper measures from, so launch() must run first. Other tests cover the
 * home-screen choice made from a resource string, one-time new-version detection, the kept
 * copy-files flag and remembered promo-app detection.
 */
package com.jalsatix.instaretro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.*;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import com.wisesharksoftware.app_photoeditor.GallerySplashActivity;
import com.wisesharksoftware.app_photoeditor.HomeScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Uptime in milliseconds when launch() ran; it is static so the static assert helper, also
     * called from NativeStartUpTest, can read it.
     */
    static long started;
    final Context app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest's launcher intent resolves to, as Android does. */
    static SplashScreen launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent, rather than naming the class, checks that the manifest
        // routes start-up here; asSubclass throws ClassCastException if the resolved activity is
        // not a SplashScreen.
        String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // Recorded before setup() runs the activity's creation, so the one-second delay is
        // measured from no later than its start.
        started = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(Class.forName(name).asSubclass(SplashScreen.class), main.setClassName(app, name)).setup().get();
    }

    static void assertHomeScreenOpensAfterOneSecond(SplashScreen splash) {
        // Advances the main looper to 1 ms short of one second after launch; for example, if setup
        // took 40 ms of uptime, it idles 959 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more millisecond reaches exactly one second, when the home screen must have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(GallerySplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startShowsSplashThenHomeScreen() throws Exception {
        SplashScreen splash = launch();
        assertNotNull(splash.findViewById(R.id.splash));
        assertHomeScreenOpensAfterOneSecond(splash);
    }

    @Test
    public void startWithoutNetworkStillOpensHomeScreen() throws Exception {
        // Clearing the active network makes InterstitialAd.loadAd report a failure, so this checks
        // the timed start does not wait on an ad.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertHomeScreenOpensAfterOneSecond(launch());
    }

    @Test
    public void leavingDuringSplashOpensNothing() {
        // Built directly rather than through launch(), and taken through pause, stop and destroy
        // before the looper runs, so leaving must prevent the delayed start.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void homeScreenTypeChoosesHomeScreen() {
        // With the real resources, the type string yields GallerySplashActivity.
        assertEquals(GallerySplashActivity.class, SplashScreen.getHomeScreenClass(app));
        final Resources res = app.getResources();
        // Wraps the app so every getString(int) returns hdr, whatever the id, which switches the
        // choice to HomeScreenActivity.
        Context hdr = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return "hdr";
                    }
                };
            }
        };
        assertEquals(HomeScreenActivity.class, SplashScreen.getHomeScreenClass(hdr));
    }

    @Test
    public void newVersionIsToldOncePerVersion() throws Exception {
        SplashScreen splash = launch();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // True on the first call for a version name and false on a repeat; setting versionName to
        // 2.0 makes it true again, and so does removing the package.
        assertTrue(splash.isNewVersion());
        assertFalse(splash.isNewVersion());
        pm.getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        assertTrue(splash.isNewVersion());
        pm.removePackage(app.getPackageName());
        assertTrue(splash.isNewVersion());
    }

    @Test
    public void copyFilesResultIsKept() throws Exception {
        SplashScreen splash = launch();
        // Defaults to true after launch, then returns whatever value was set last.
        assertTrue(splash.getCopyFilesResult());
        splash.setCopyFilesResult(false);
        assertFalse(splash.getCopyFilesResult());
        splash.setCopyFilesResult(true);
        assertTrue(splash.getCopyFilesResult());
    }

    @Test
    public void promoAppIsCheckedUntilFoundThenRemembered() throws Exception {
        SplashScreen splash = launch();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // False while com.jalsatix.promo has no launcher activity.
        assertFalse(splash.isPromoAppInstalled());
        ComponentName promo = new ComponentName("com.jalsatix.promo", "com.jalsatix.promo.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addActivityIfNotPresent(promo);
        pm.addIntentFilterForActivity(promo, launcher);
        // Adding a launcher activity there makes it true and marks the check done; after removal
        // it stays true because the found result is remembered.
        assertTrue(splash.isPromoAppInstalled());
        assertTrue(splash.isPromoAppAlreadyChecked());
        pm.removePackage(promo.getPackageName());
        assertTrue(splash.isPromoAppInstalled());

        // The promo-installed splash id must resolve to a real drawable.
        assertNotNull(splash.getDrawable(splash.getSplashPromoAppInstalled()));
    }
}
