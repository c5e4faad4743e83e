package com.vd.antsynvocab.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vd.antsynvocab.utils.AppUtils;

/**
 * Opened from the Word of the Day notification: records the click, starts the screen of this
 * package that its "AnotherActivity" extra names, or the menu screen for none or an unknown name,
 * then finishes.
 */
public class AnotherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.track_GA_EVENT(((AnalyticsApplication) getApplication()).getDefaultTracker(), "notification_click", "foreground");
        String name = getIntent().getStringExtra("AnotherActivity");
        Class<?> target = MainActivity.class;
        if (name != null) {
            try {
                // Only classes of this package are looked up: "OtherDictionariesActivity" becomes
                // com.vd.antsynvocab.activity.OtherDictionariesActivity.
                Class<?> named = Class.forName(getClass().getPackage().getName() + "." + name);
                // A class that exists but is no activity keeps the menu screen as target.
                if (Activity.class.isAssignableFrom(named)) {
                    target = named;
                }
            } catch (ClassNotFoundException e) {
                // an unknown name opens the menu screen
            }
        }
        startActivity(new Intent(this, target));
        // Finishes at once, so this screen never stays on the back stack behind the one it opened.
        finish();
    }
}
