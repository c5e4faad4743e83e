// Stand-in for Google Analytics' Tracker (not served by any registry here): it sends no hit
// anywhere and writes each one it gets to the log instead.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    public void send(Map<String, String> params) {
        Log.i("Tracker", params.toString());
    }
}
