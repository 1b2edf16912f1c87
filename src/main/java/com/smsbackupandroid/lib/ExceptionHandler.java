package com.smsbackupandroid.lib;

import android.util.Log;

public class ExceptionHandler {

    /** Reports the error, with the place that names it and its stack trace, to Android's log. */
    public ExceptionHandler(Throwable error, String place) {
        Log.e("ExceptionHandler", place, error);
    }
}
