/*
 * Empty Activity subclass; the tests expect it as the default home screen.
 */
package com.wisesharksoftware.app_photoeditor;

import android.app.Activity;

public class GallerySplashActivity extends Activity {
}
