/*
 * Constructing one logs the given error and place at error level.
 */
package com.smsbackupandroid.lib;

import android.util.Log;

public class ExceptionHandler {

    public ExceptionHandler(Throwable error, String place) {
        Log.e("ExceptionHandler", place, error);
    }
}
