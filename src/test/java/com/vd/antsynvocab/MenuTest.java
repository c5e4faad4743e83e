/*
 * Robolectric tests of the launcher's menu: its list rows, the four ad links above it, the
 * analytics events they log and the test a row opens. Each test starts a fresh MainActivity in
 * start(). lastHit reads the tracker's log and is reused by UtilsTest and TestsScreenTest.
 */
package com.vd.antsynvocab;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.vd.antsynvocab.activity.MainActivity;
import com.vd.antsynvocab.activity.TestsActivity;
import com.vd.antsynvocab.dto.LinkObj;
import com.vd.antsynvocab.dto.LiveObjects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu screen as the launcher shows it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private MainActivity activity;
    private ListView menu;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        menu = (ListView) activity.findViewById(R.id.lvExp);
    }

    /** The last hit the tracker sent, as it logs it. */
    static String lastHit() {
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
        // Returns an empty string when nothing was logged, so callers' contains checks fail with a
        // message rather than an index error.
        return hits.isEmpty() ? "" : hits.get(hits.size() - 1).msg;
    }

    @Test
    public void showsMenuRowsUnderFourAdLinks() {
        // There is one header view, so a count of 3 means two menu rows at positions 1 and 2, with
        // the header at 0.
        assertEquals(1, menu.getHeaderViewsCount());
        assertEquals(3, menu.getCount());
        assertEquals("Antonyms Test 1", ((LinkObj) menu.getItemAtPosition(1)).getLinkName());
        assertEquals("Synonyms Test 1", ((LinkObj) menu.getItemAtPosition(2)).getLinkName());
        for (int id : new int[]{R.id.link1, R.id.link2, R.id.link3, R.id.link4}) {
            String text = ((TextView) activity.findViewById(id)).getText().toString();
            // Each ad text is the prefix "Ad:  " with two spaces plus at least one more character,
            // hence length above 5.
            assertTrue(text, text.startsWith("Ad:  ") && text.length() > 5);
        }
    }

    @Test
    public void adLinkOpensItsUrlAndSendsItsEvent() {
        int[] ids = {R.id.link1, R.id.link2, R.id.link3, R.id.link4};
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            TextView link = (TextView) activity.findViewById(ids[i]);
            link.performClick();
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/"));
            // Link i+1 must log action toplink1 up to toplink4 in category ant_syn_native.
            assertTrue(lastHit(), lastHit().contains("category=ant_syn_native, action=toplink" + (i + 1)));
        }
        // Only the last link's URL is fixed: after the loop, intent holds the fourth link's
        // result, the developer page.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
                intent.getDataString());
    }

    @Test
    public void rowOpensItsTestAndHeaderOpensNothing() {
        // A click on the header at position 0 starts nothing.
        menu.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Position 2 is the second row. The click sets LiveObjects.currObj before starting
        // TestsActivity, which reads it.
        menu.performItemClick(null, 2, 2);
        assertEquals("Synonyms Test 1", LiveObjects.currObj.getLinkName());
        assertEquals("synonyms1.js", LiveObjects.currObj.getLinkUrl());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestsActivity.class.getName(), intent.getComponent().getClassName());
    }
}
