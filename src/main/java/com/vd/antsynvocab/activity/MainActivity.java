/*
 * Launcher activity that puts the menu fragment into the window's content view.
 */
package com.vd.antsynvocab.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.vd.antsynvocab.fragment.MainFragment;

/**
 * The launcher: shows the menu screen.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a first start: after recreation the fragment manager restores
        // it, and adding again would stack a second menu.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
        }
    }
}
