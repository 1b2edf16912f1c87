/*
 * Sends an analytics event to Flurry whose single parameter maps the event's own name to the given
 * value.
 */
package com.smsbackupandroid.lib;

import java.util.HashMap;
import java.util.Map;

import com.flurry.android.FlurryAgent;

public class Utils {

    public static void reportFlurryEvent(String event, String value) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(event, value);
        FlurryAgent.logEvent(event, params);
    }
}
