// Stand-in for the Flurry analytics agent, a service that can't be had here:
// it writes each event and its parameters to Android's log.
package com.flurry.android;

import java.util.Map;

import android.util.Log;

public final class FlurryAgent {

    public static void logEvent(String event, Map<String, String> parameters) {
        Log.i("FlurryAgent", event + " " + parameters);
    }
}
