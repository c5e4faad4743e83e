package com.vd.antsynvocab.activity;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The application; hands out one analytics tracker to every screen.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * Synchronized so that screens calling from different threads share one tracker, made on the
     * first call.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
