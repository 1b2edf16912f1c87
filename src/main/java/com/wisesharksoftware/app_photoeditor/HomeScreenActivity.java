/*
 * Empty Activity subclass; the tests expect it as the hdr home screen.
 */
package com.wisesharksoftware.app_photoeditor;

import android.app.Activity;

public class HomeScreenActivity extends Activity {
}
