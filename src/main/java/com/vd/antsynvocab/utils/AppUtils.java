/*
 * Static helpers that share no state and can be called in any order. One reads a bundled asset as
 * UTF-8 text, one turns a JSON array of quiz entries into QuestionObj records, one sends an
 * analytics event under a fixed category, and one selects a spinner item by its text.
 */
package com.vd.antsynvocab.utils;

import android.content.res.AssetManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vd.antsynvocab.dto.QuestionObj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AppUtils
{

    /**
     * Reads the asset in 1024-char chunks into a builder and returns the whole text. If opening or
     * reading throws, the exception is swallowed and the text read so far is returned, which is
     * empty when the open itself fails.
     */
    public static String readFileData(AssetManager assetManager, String fileName)
    {
        BufferedReader buffreader = null;
        StringBuilder builder = new StringBuilder();
        try
        {
            buffreader = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "UTF-8"));
            char[] buffer = new char[1024];
            int readLen;
            while ((readLen = buffreader.read(buffer)) != -1)
            {
                builder.append(String.valueOf(buffer, 0, readLen));
            }
        } catch (IOException error)
        {
        } finally
        {
            // The reader is still null when assetManager.open threw, so close is attempted only on
            // a reader that was created; an error while closing is ignored.
            if (buffreader != null)
            {
                try
                {
                    buffreader.close();
                } catch (IOException error)
                {
                }
            }
        }
        return builder.toString();
    }

    /**
     * Each element must be a JSON object with string fields "q", "A" to "D" and "s". A non-object
     * element fails the cast, and a missing field makes get return null so the call throws. Output
     * keeps input order with one QuestionObj per element, and an empty array gives an empty list.
     */
    public static ArrayList<QuestionObj> getQuesObjForParticularTest(JsonArray wordsArray)
    {
        ArrayList<QuestionObj> quesList = new ArrayList<>();
        for (int i = 0; i < wordsArray.size(); i++)
        {
            JsonObject quesJson = (JsonObject) wordsArray.get(i);
            String quesStr = quesJson.get("q").getAsString();
            String op1 = quesJson.get("A").getAsString();
            String op2 = quesJson.get("B").getAsString();
            String op3 = quesJson.get("C").getAsString();
            String op4 = quesJson.get("D").getAsString();
            String myAns = quesJson.get("s").getAsString();
            // The first constructor argument is always 0 here; the options go in A, B, C, D order,
            // followed by the "s" value.
            QuestionObj quesObj = new QuestionObj(0, quesStr, op1, op2, op3, op4, myAns);
            quesList.add(quesObj);
        }
        return quesList;
    }

    /**
     * The event category is always "ant_syn_native".
     */
    public static void track_GA_EVENT(Tracker tracker, String action, String label)
    {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("ant_syn_native")
                .setAction(action)
                .setLabel(label)
                .build());
    }


    public static void setSpinner(Spinner spinner, String dataStr)
    {
        // Assumes the spinner's adapter is an ArrayAdapter; getPosition finds the first item equal
        // to dataStr, and that index is selected.
        ArrayAdapter spinnerAdapter = (ArrayAdapter) spinner.getAdapter();
        int position = spinnerAdapter.getPosition(dataStr);
        spinner.setSelection(position);
    }
}
