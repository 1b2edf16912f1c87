package com.jalsatix.instaretro;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Alone in its class: SplashScreen's static block runs once a JVM, and surefire forks one a class.
@RunWith(RobolectricTestRunner.class)
public class NativeStartUpTest {

    @Test
    public void missingNativeLibrariesAreReportedAndStartGoesOn() throws Exception {
        SplashScreen splash = SplashScreenTest.launch();
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(l -> l.msg.equals("OpenCVLoader {OpenCVLoader=ERROR}")));
        assertTrue(ShadowLog.getLogsForTag("ExceptionHandler").stream().anyMatch(l -> l.msg.equals("LoadLibrary") && l.throwable instanceof UnsatisfiedLinkError));
        SplashScreenTest.assertHomeScreenOpensAfterOneSecond(splash);
    }
}
