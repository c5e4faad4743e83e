package com.vd.antsynvocab;

import android.widget.ListView;
import android.widget.TextView;

import com.vd.antsynvocab.activity.MainActivity;
import com.vd.antsynvocab.dto.LinkObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as Android does and prints what the menu screen shows.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Prints the title, the four ad links, then each menu row.
        System.out.println("== " + activity.getTitle() + " ==");
        for (int id : new int[]{R.id.link1, R.id.link2, R.id.link3, R.id.link4}) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }
        ListView menu = (ListView) activity.findViewById(R.id.lvExp);
        // Starts past the header rows, which hold no LinkObj, so the cast would fail on them.
        for (int i = menu.getHeaderViewsCount(); i < menu.getCount(); i++) {
            System.out.println("  " + ((LinkObj) menu.getItemAtPosition(i)).getLinkName());
        }
    }
}
