/*
 * Holds app-wide state and small helpers: four public static lists of promotional links and a
 * shared MemoryCache. The lists are seeded with defaults when the class loads and can be replaced
 * from a JSON config. The random pickers choose one link by uniform index, so an entry listed
 * several times is picked proportionally more often. Other helpers check for a network, show
 * toasts, build share text or styled HTML from JSON entries, and launch a plain-text share chooser
 * after logging an analytics event through AppUtils. initializeAdsObjects assigns new lists rather
 * than clearing the old ones, so a reference taken earlier still points to the previous list.
 */
package com.vd.antsynvocab.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vd.antsynvocab.dto.LinkObj;

import java.util.ArrayList;

public class Utils
{
    /**
     * Each list holds LinkObj heading/URL pairs; repeated entries act as weights when a list is
     * passed to getRandomHouseAd.
     */
    public static ArrayList<LinkObj> bigAds = new ArrayList<>();
    public static ArrayList<LinkObj> house1Ads = new ArrayList<>();
    public static ArrayList<LinkObj> house2Ads = new ArrayList<>();
    public static ArrayList<LinkObj> house3Ads = new ArrayList<>();
    public static MemoryCache memoryCache;

    /**
     * Runs once when the class loads, so the lists hold defaults until initializeAdsObjects
     * replaces them. For example, bigAds gets 21 entries, 6 of which are the grammar link, so a
     * uniform index picks it with probability 6/21.
     */
    static
    {
        bigAds.add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
        bigAds.add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));

        bigAds.add(new LinkObj("* Get Offline Hindi English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.english_hindi_dictionary"));

        bigAds.add(new LinkObj("* Get Offline English-French-English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.englishfrenchdictionary"));

        bigAds.add(new LinkObj("* Get Offline English-Spanish-English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.englishspanishdictionary"));


        bigAds.add(new LinkObj("* World Gk in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));
        bigAds.add(new LinkObj("* World Gk in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));

        bigAds.add(new LinkObj("* Get GRE, GMAT, SAT, TOEFL wordList with Meanings and Usage ", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        bigAds.add(new LinkObj("* Get GRE, GMAT, SAT, TOEFL wordList with Meanings and Usage ", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        bigAds.add(new LinkObj("* Get GRE, GMAT, SAT, TOEFL wordList with Meanings and Usage ", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));

        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        bigAds.add(new LinkObj("* Learn and Master English Grammar (All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));

        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        bigAds.add(new LinkObj("* (Free) Offline English Dictionary & Thesaurus ", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));


        //house ads
        house1Ads.add(new LinkObj("English Vocabulary App(5000+ ques)", "https://play.google.com/store/apps/details?id=com.vd.englishvocabularytests"));
        house1Ads.add(new LinkObj("World Gk in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));
        house1Ads.add(new LinkObj("Crack GRE,GMAT,SAT,TOEFL Wordlist", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));
        house1Ads.add(new LinkObj("Crack GRE,GMAT,SAT,TOEFL Wordlist", "https://play.google.com/store/apps/details?id=com.vd.gregmatwordlist"));

        house2Ads.add(new LinkObj("Thesaurus Puzzle Game in 25 Languages", "https://play.google.com/store/apps/details?id=com.appsindemand.thesauruscrosswordpuzzle"));
        house2Ads.add(new LinkObj("Get Free 3 in 1 Thesaurus Dictionary", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        house2Ads.add(new LinkObj("Get Free 3 in 1 Thesaurus Dictionary", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        house2Ads.add(new LinkObj("Get Free 3 in 1 Thesaurus Dictionary", "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus"));
        house2Ads.add(new LinkObj("(Free) Offline English Dictionary & Thesaurus", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));
        house2Ads.add(new LinkObj("(Free) Offline English Dictionary & Thesaurus", "https://play.google.com/store/apps/details?id=com.vd.pocketenglishdictionary"));

        house3Ads.add(new LinkObj("Master English Grammar(All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));
        house3Ads.add(new LinkObj("Master English Grammar(All in 1)", "https://play.google.com/store/apps/details?id=com.vd.englishgrammar"));

        house3Ads.add(new LinkObj("Idioms,Phrases Offline Dictionary(4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
        house3Ads.add(new LinkObj("Idioms,Phrases Offline Dictionary(4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));

        // Created once here and reached by all callers through the static field.
        memoryCache = new MemoryCache();
    }

    /**
     * Returns false only when the system reports no active network; any non-null NetworkInfo
     * counts as available, and its connected state is not checked.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) return false;
        return true;
    }

    public static void showShortToast(Context context, String msg)
    {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg)
    {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * The analytics event is sent before the chooser opens, so it is recorded even if the user
     * then cancels the share.
     */
    public static void shareIt(Activity activity, Tracker tracker, String action, String label, String subject, String shareTxt, String title)
    {
        AppUtils.track_GA_EVENT(tracker, action, label);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareTxt);
        activity.startActivity(Intent.createChooser(sharingIntent, title));
    }

    /**
     * Builds plain share text: shareHeader, then for each entry its "stype", "sdsc", the synonyms
     * label with "swds", and msgMean with "anwds" when that value is not blank. A fixed footer
     * with a store link closes the text.
     */
    public static String getShareStr(String shareHeader, JsonArray jsonArr, String msgMean, String synonyms)
    {
        StringBuilder builder = new StringBuilder();
        // An empty array returns only the placeholder, with no header or footer.
        if (jsonArr != null && jsonArr.size() == 0)
        {
            return "* Available in Pro Version *";
        }
        builder.append(shareHeader + "\n\n");
        for (int i = 0; i < jsonArr.size(); i++)
        {
            JsonObject obj = jsonArr.get(i).getAsJsonObject();
            // Entries are numbered only when there are several; two entries get "1. " and "2. ",
            // and a single entry gets no prefix.
            if (jsonArr.size() != 1)
            {
                builder.append((i + 1));
                builder.append(". ");
            }
            builder.append(obj.get("stype").getAsString());
            builder.append("\n");
            builder.append(obj.get("sdsc").getAsString());
            builder.append("\n\n");
            builder.append(synonyms);
            builder.append("\n\n");
            builder.append(obj.get("swds").getAsString());
            builder.append("\n\n\n");
            if (!obj.get("anwds").getAsString().trim().isEmpty())
            {
                builder.append(msgMean);
                builder.append("\n\n");
                builder.append(obj.get("anwds").getAsString());
                builder.append("\n\n");
            }
            // The dashed separator goes only between entries, never after the last one, so three
            // entries get two separators.
            if (i != jsonArr.size() - 1)
                builder.append("--------------------------------------------------------\n\n");
        }
        builder.append("======\n" + "Shared via Offline Thesaurus Dictionary 3 in 1\n" + "https://play.google.com/store/apps/details?id=com.vd.offlinethesaurus");
        return builder.toString();
    }


    /**
     * Same layout as getShareStr but built as HTML, with no header or footer. Labels and the entry
     * type are wrapped in strong tags, line breaks are br tags, and Html.fromHtml turns the markup
     * into a Spanned. The argument order differs from getShareStr: synonyms comes before msgMean.
     */
    public static Spanned getTextStr(JsonArray jsonArr, String synonyms, String msgMean)
    {
        StringBuilder builder = new StringBuilder();
        if (jsonArr != null && jsonArr.size() == 0)
        {
            return Html.fromHtml(" * Available in Pro Version *");
        }
        for (int i = 0; i < jsonArr.size(); i++)
        {
            JsonObject obj = jsonArr.get(i).getAsJsonObject();
            builder.append("<strong>");
            if (jsonArr.size() != 1)
            {
                builder.append((i + 1));
                builder.append(". ");
            }
            builder.append(obj.get("stype").getAsString());
            builder.append("</strong>");
            builder.append("<br/>");
            builder.append(obj.get("sdsc").getAsString());
            builder.append("<br/><br/>");
            builder.append("<strong>");
            builder.append(synonyms);
            builder.append("</strong>");
            builder.append("<br/>");
            builder.append(obj.get("swds").getAsString());
            builder.append("<br/><br/>");

            // The block with msgMean and "anwds" is left out when that value is blank after
            // trimming.
            if (!obj.get("anwds").getAsString().trim().isEmpty())
            {
                builder.append("<strong>");
                builder.append(msgMean);
                builder.append("</strong>");
                builder.append("<br/>");
                builder.append(obj.get("anwds").getAsString());
                builder.append("<br/>");
            }
            if (i != jsonArr.size() - 1)
            {
                // Added only between entries: an underlined, small row of dots and non-breaking
                // spaces that separates them visually.
                builder.append("<u>" + "<small>" + ".&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;." + "</small>" + "</u>" + "<br/><br/>");
            }
        }
        return Html.fromHtml(builder.toString());
    }


    /**
     * Math.random() is in [0,1), so x lies in [0, maximum+1). Values above maximum are pulled back
     * to maximum, values below minimum are raised to minimum, and the cast then truncates. With
     * minimum 0 and maximum 3, x in [0,4) truncates to 0, 1, 2 or 3, each with about the same
     * chance; the callers here always pass 0 as minimum.
     */
    public static int getRandomNoBetweenBothInclusive(int minimum, int maximum)
    {
        double x = (Math.random() * ((maximum) + 1));
        if (x > maximum)
        {
            x = maximum;
        } else if (x < minimum)
        {
            x = minimum;
        }
        return (int) x;
    }

    /**
     * Expects a JSON object with arrays "big" and "small" and an object "multi" holding arrays
     * "1", "2" and "3". "big" and the three "multi" arrays replace bigAds and house1Ads to
     * house3Ads.
     */
    public static void initializeAdsObjects(String rawStr)
    {
        JsonParser parser = new JsonParser();
        JsonObject adsJsonObj = (JsonObject) parser.parse(rawStr);
        // All arrays are looked up before any list is assigned, so a parse error, a missing key or
        // a wrong type throws before this point and leaves every current list unchanged.
        JsonArray bigJsonArray = adsJsonObj.get("big").getAsJsonArray();
        JsonArray smallJsonArray = adsJsonObj.get("small").getAsJsonArray();
        JsonObject multiJsonObj = adsJsonObj.get("multi").getAsJsonObject();
        JsonArray single1JsonArray = multiJsonObj.get("1").getAsJsonArray();
        JsonArray single2JsonArray = multiJsonObj.get("2").getAsJsonArray();
        JsonArray single3JsonArray = multiJsonObj.get("3").getAsJsonArray();
        bigAds = getLstFromObj(bigJsonArray);
        house1Ads = getLstFromObj(single1JsonArray);
        house2Ads = getLstFromObj(single2JsonArray);
        house3Ads = getLstFromObj(single3JsonArray);
    }

    /**
     * Skips JSON null elements and entries whose "u" equals "com.vd.antonymsynonym", ignoring
     * case. Every other entry is expanded by addObjectsToList, keeping input order.
     */
    public static ArrayList<LinkObj> getLstFromObj(JsonArray jsonArray)
    {
        ArrayList<LinkObj> adsList = new ArrayList<LinkObj>();
        for (int i = 0; i < jsonArray.size(); i++)
        {
            if (!jsonArray.get(i).isJsonNull())
            {
                JsonObject obj = jsonArray.get(i).getAsJsonObject();
                String packageName = obj.get("u").getAsString();
                if (packageName.equalsIgnoreCase("com.vd.antonymsynonym"))
                    continue;
                addObjectsToList(adsList, obj);
            }
        }
        return adsList;
    }

    /**
     * Reads heading "h", package "u" and count "m", then appends the same heading/URL pair m
     * times. An m of 0 or less adds nothing; an m of 3 gives the entry three times the weight of
     * an entry with m of 1 in random picks.
     */
    private static void addObjectsToList(ArrayList<LinkObj> adsList, JsonObject obj)
    {
        String heading = obj.get("h").getAsString();
        String packageName = obj.get("u").getAsString();
        int multiplyFactor = obj.get("m").getAsInt();
        String linkurlstring = getLinkUrlStringComplete(packageName);
        for (int i = 0; i < multiplyFactor; i++)
            adsList.add(new LinkObj(heading, linkurlstring));
    }

    private static String getLinkUrlStringComplete(String packageName)
    {
        if (packageName.isEmpty())
        {
            return "https://play.google.com/store/apps/developer?id=VD";
        } else if (packageName.contains("google"))
        {
            return packageName;
        }
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /**
     * An empty list yields a new fallback link to the developer page. Otherwise an index from 0 to
     * size-1 is drawn, so duplicated entries come up more often.
     */
    public static LinkObj getRandomHouseAd(ArrayList<LinkObj> adsArraylist)
    {
        if (adsArraylist.size() == 0)
            return new LinkObj("Ad:  Other Hit Apps", "https://play.google.com/store/apps/developer?id=VD");
        int pos = getRandomNoBetweenBothInclusive(0, adsArraylist.size() - 1);
        return adsArraylist.get(pos);
    }


    /**
     * Behaves the same as getRandomHouseAd, including the fallback link for an empty list.
     */
    public static LinkObj getRandomHouseAdMainScreen(ArrayList<LinkObj> adsArraylist)
    {
        if (adsArraylist.size() == 0)
            return new LinkObj("Ad:  Other Hit Apps", "https://play.google.com/store/apps/developer?id=VD");
        int pos = getRandomNoBetweenBothInclusive(0, adsArraylist.size() - 1);
        return adsArraylist.get(pos);
    }
}
