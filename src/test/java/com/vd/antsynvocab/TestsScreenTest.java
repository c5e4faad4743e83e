/*
 * Robolectric tests of TestsActivity as reached from the menu. Before each test, the first menu
 * row is clicked and TestsActivity is built from the intent MainActivity started. The controller
 * is kept so the rotation and teardown tests can drive the lifecycle further. page finds a
 * question's view among the pager's current children by the "number. " prefix of its question
 * text, so it sees only pages the pager has laid out.
 */
package com.vd.antsynvocab;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vd.antsynvocab.activity.MainActivity;
import com.vd.antsynvocab.activity.OtherDictionariesActivity;
import com.vd.antsynvocab.activity.TestsActivity;
import com.vd.antsynvocab.dto.LinkObj;
import com.vd.antsynvocab.fragment.ScreenSlidePageFragment;
import com.vd.antsynvocab.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The test screen that a menu row opens. */
@RunWith(RobolectricTestRunner.class)
public class TestsScreenTest {
    private ActivityController<TestsActivity> controller;
    private TestsActivity activity;
    private ViewPager pager;

    @Before
    public void openAntonymsTest() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        ((ListView) menu.findViewById(R.id.lvExp)).performItemClick(null, 1, 1);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        controller = Robolectric.buildActivity(TestsActivity.class, intent).setup();
        findViews();
    }

    /**
     * Called again after recreate, since the controller then holds a new activity with new views.
     */
    private void findViews() {
        activity = controller.get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
    }

    /** The pager's view of the question shown as "number. ...". */
    private View page(int number) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text(page, R.id.quesStr).startsWith(number + ". ")) return page;
        }
        // Thrown when no laid-out child shows that number, for example a page too far from the
        // current item.
        throw new AssertionError("no page " + number);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOneQuestionAPageWithItsAnswerHidden() {
        assertEquals("Antonyms Test 1", activity.getTitle().toString());
        // The antonyms test has four questions.
        assertEquals(4, pager.getAdapter().getCount());
        View first = page(1);
        assertEquals("1. Choose the antonym of ABUNDANT", text(first, R.id.quesStr));
        assertEquals("Plentiful", text(first, R.id.optA));
        assertEquals("Scarce", text(first, R.id.optB));
        assertEquals("Ample", text(first, R.id.optC));
        assertEquals("Rich", text(first, R.id.optD));
        // The answer text is already filled in while hidden; revealing it only changes its
        // visibility.
        assertEquals("Correct Answer  - B", text(first, R.id.answer));
        assertEquals(View.GONE, first.findViewById(R.id.answer).getVisibility());
    }

    @Test
    public void showAnswerRevealsTheAnswerOfThePageInView() {
        // Item 2 is the third question. Passing false skips the smooth scroll, and idling the main
        // looper lets the pager settle before the click.
        pager.setCurrentItem(2, false);
        shadowOf(activity.getMainLooper()).idle();
        // The button acts only on the current item: page 3 shows its answer while page 2 stays
        // hidden.
        activity.findViewById(R.id.showAnswer).performClick();
        View third = page(3);
        assertEquals(View.VISIBLE, third.findViewById(R.id.answer).getVisibility());
        // The correct option, A for this question, turns blue; the others do not.
        assertEquals(Color.BLUE, ((TextView) third.findViewById(R.id.optA)).getCurrentTextColor());
        assertTrue(Color.BLUE != ((TextView) third.findViewById(R.id.optB)).getCurrentTextColor());
        assertEquals(View.GONE, page(2).findViewById(R.id.answer).getVisibility());
    }

    @Test
    public void rotatedScreenKeepsItsQuestionsAndShowsTheirAnswer() {
        // recreate runs a configuration change. The pages come back from saved fragment state, and
        // the new button must still reach the page in view.
        controller.recreate();
        findViews();
        activity.findViewById(R.id.showAnswer).performClick();
        assertEquals("1. Choose the antonym of ABUNDANT", text(page(1), R.id.quesStr));
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.answer).getVisibility());
    }

    @Test
    public void closedScreenLeavesNoPageViewBehind() throws Exception {
        // After a full teardown, the static map field of ScreenSlidePageFragment is read by
        // reflection. None of its stored views may still have the destroyed activity as context.
        controller.pause().stop().destroy();
        Field map = ScreenSlidePageFragment.class.getDeclaredField("map");
        map.setAccessible(true);
        for (Object view : ((Map<?, ?>) map.get(null)).values()) {
            assertNotSame(activity, ((View) view).getContext());
        }
    }

    @Test
    public void houseAdOpensItsUrlAndOtherDictionariesOpensItsScreen() {
        TextView houseAd = (TextView) page(1).findViewById(R.id.houseads);
        houseAd.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        boolean known = false;
        // The house ad is drawn at random, so any entry of Utils.bigAds is accepted whose "Ad:  "
        // name and URL both match.
        for (LinkObj ad : Utils.bigAds) {
            known |= houseAd.getText().toString().equals("Ad:  " + ad.getLinkName()) && intent.getDataString().equals(ad.getLinkUrl());
        }
        assertTrue(intent.getDataString(), known);
        // The click must also log action houseads through the tracker.
        assertTrue(MenuTest.lastHit().contains("action=houseads"));

        // The otherDict view on the same page opens OtherDictionariesActivity.
        page(1).findViewById(R.id.otherDict).performClick();
        assertEquals(OtherDictionariesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
