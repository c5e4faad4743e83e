/*
 * Robolectric tests of the static helpers in Utils and AppUtils. They cover parsing ads JSON into
 * the four ad lists, building share and display text from thesaurus entries, starting a share
 * chooser, and reading assets and questions. Smaller tests cover the spinner, network and toast
 * helpers. The ad lists are static fields that initializeAdsObjects replaces. The field
 * initializer saves the lists as they were when the instance was made, and restoreAds puts them
 * back after each test, so other tests see the lists loaded at start.
 */
package com.vd.antsynvocab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.vd.antsynvocab.activity.AnalyticsApplication;
import com.vd.antsynvocab.dto.LinkObj;
import com.vd.antsynvocab.dto.QuestionObj;
import com.vd.antsynvocab.utils.AppUtils;
import com.vd.antsynvocab.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad lists, share texts and the helpers the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    /**
     * Runs when JUnit creates the test instance, before the test body, so these fields hold the
     * lists as they stood before any replacement.
     */
    private final ArrayList<LinkObj> big = Utils.bigAds, house1 = Utils.house1Ads, house2 = Utils.house2Ads, house3 = Utils.house3Ads;

    @After
    public void restoreAds() {
        Utils.bigAds = big;
        Utils.house1Ads = house1;
        Utils.house2Ads = house2;
        Utils.house3Ads = house3;
    }

    @Test
    public void adsJsonReplacesTheListsByItsRules() {
        // Expected results of this input: big gives two entries, the second being Two with its
        // bare package u widened to a Play details URL. Multi 1's empty u becomes the developer
        // page. Multi 2's full URL is kept. Multi 3 stays empty, and both draw helpers then return
        // the fallback named "Ad:  Other Hit Apps".
        Utils.initializeAdsObjects("{\"big\":[{\"h\":\"Two\",\"u\":\"com.x.two\",\"m\":2},null,{\"h\":\"Self\",\"u\":\"com.vd.antonymsynonym\",\"m\":3}],"
                + "\"small\":[],\"multi\":{\"1\":[{\"h\":\"Dev\",\"u\":\"\",\"m\":1}],"
                + "\"2\":[{\"h\":\"Full\",\"u\":\"https://play.google.com/store/apps/details?id=com.x.full\",\"m\":1}],\"3\":[]}}");
        assertEquals(2, Utils.bigAds.size());
        assertEquals("https://play.google.com/store/apps/details?id=com.x.two", Utils.bigAds.get(1).getLinkUrl());
        assertEquals("https://play.google.com/store/apps/developer?id=VD", Utils.getRandomHouseAdMainScreen(Utils.house1Ads).getLinkUrl());
        assertEquals("https://play.google.com/store/apps/details?id=com.x.full", Utils.getRandomHouseAd(Utils.house2Ads).getLinkUrl());
        assertEquals("Two", Utils.getRandomHouseAd(Utils.bigAds).getLinkName());
        assertTrue(Utils.house3Ads.isEmpty());
        assertEquals("Ad:  Other Hit Apps", Utils.getRandomHouseAdMainScreen(Utils.house3Ads).getLinkName());
        assertEquals("Ad:  Other Hit Apps", Utils.getRandomHouseAd(Utils.house3Ads).getLinkName());
    }

    private static JsonArray entries(String json) {
        return new JsonParser().parse(json).getAsJsonArray();
    }

    private static final String JOY = "{\"stype\":\"noun\",\"sdsc\":\"great happiness\",\"swds\":\"glee, delight\",\"anwds\":\"sorrow\"}";
    /**
     * The antonyms field of CHEER is a single space, which the text builders treat as empty, so no
     * Antonyms heading appears for it.
     */
    private static final String CHEER = "{\"stype\":\"verb\",\"sdsc\":\"to make glad\",\"swds\":\"gladden\",\"anwds\":\" \"}";

    @Test
    public void shareTextsNumberSeparateAndSkipEmptyAntonyms() {
        // With one entry, the text is the word, then the type and description, then the Synonyms
        // and Antonyms blocks, then a footer with the share line and store link. No number
        // precedes the type.
        assertEquals("Joy\n\nnoun\ngreat happiness\n\nSynonyms\n\nglee, delight\n\n\nAntonyms\n\nsorrow\n\n======\n"
                        + "Shared via Offline Thesaurus Dictionary 3 in 1\nhttps://play.google.com/store/apps/details?id=com.vd.offlinethesaurus",
                Utils.getShareStr("Joy", entries("[" + JOY + "]"), "Antonyms", "Synonyms"));
        String two = Utils.getShareStr("Joy", entries("[" + JOY + "," + CHEER + "]"), "Antonyms", "Synonyms");
        // Two entries are numbered "1. " and "2. " and separated by one dashed line. CHEER's blank
        // antonyms add no heading, so "Antonyms" appears once.
        assertTrue(two, two.contains("\n\n1. noun\n") && two.contains("sorrow\n\n-----") && two.contains("-\n\n2. verb\n"));
        assertEquals(1, two.split("-----------\n").length - 1);
        assertEquals(1, two.split("Antonyms").length - 1);
        // An empty array gives only the pro-version notice.
        assertEquals("* Available in Pro Version *", Utils.getShareStr("Joy", new JsonArray(), "Antonyms", "Synonyms"));

        // getTextStr takes the synonym label before the antonym label, the reverse of
        // getShareStr's order; both outputs still put Synonyms first.
        String one = Utils.getTextStr(entries("[" + JOY + "]"), "Synonyms", "Antonyms").toString();
        assertTrue(one, one.startsWith("noun\ngreat happiness") && one.contains("Antonyms\nsorrow"));
        String html = Utils.getTextStr(entries("[" + JOY + "," + CHEER + "]"), "Synonyms", "Antonyms").toString();
        assertTrue(html, html.startsWith("1. noun") && html.contains("2. verb"));
        assertEquals(1, html.split("Antonyms").length - 1);
        assertTrue(Utils.getTextStr(new JsonArray(), "Synonyms", "Antonyms").toString().contains("* Available in Pro Version *"));
    }

    @Test
    public void shareItStartsAChooserAroundTheText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The arguments map to the tracker, event action share with label joy, then the subject,
        // the text and the chooser title, as the assertions below show.
        Utils.shareIt(activity, ((AnalyticsApplication) activity.getApplication()).getDefaultTracker(), "share", "joy", "Joy", "glee, delight", "Share via");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Joy", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("glee, delight", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(MenuTest.lastHit().contains("action=share, label=joy"));
    }

    @Test
    public void assetsAndQuestionsAreReadAsWritten() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(AppUtils.readFileData(context.getAssets(), "en/mainMenu.js").startsWith("{\"menu\":["));
        // A missing asset gives an empty string rather than an exception.
        assertEquals("", AppUtils.readFileData(context.getAssets(), "en/missing.js"));

        // The question fields come from keys q, A to D, and s for the answer letter.
        ArrayList<QuestionObj> questions = AppUtils.getQuesObjForParticularTest(
                entries("[{\"q\":\"Q\",\"A\":\"a\",\"B\":\"b\",\"C\":\"c\",\"D\":\"d\",\"s\":\"C\"}]"));
        QuestionObj question = questions.get(0);
        assertEquals("Q a b c d C", question.getQuestion() + " " + question.getOptA() + " " + question.getOptB() + " "
                + question.getOptC() + " " + question.getOptD() + " " + question.getAnswer());
    }

    @Test
    public void spinnerNetworkAndToastHelpers() {
        Context context = RuntimeEnvironment.getApplication();
        Spinner spinner = new Spinner(context);
        spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, new String[]{"en", "fr", "es"}));
        // Selects the adapter item equal to the value: es sits at index 2.
        AppUtils.setSpinner(spinner, "es");
        assertEquals(2, spinner.getSelectedItemPosition());

        // Robolectric reports a connected network by default. Clearing the active network info
        // makes the helper return false.
        assertTrue(Utils.isNetworkAvailable(context));
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(Utils.isNetworkAvailable(context));

        Utils.showLongToast(context, "No network");
        assertEquals("No network", ShadowToast.getTextOfLatestToast());
    }
}
