/*
 * Renders one multiple-choice question as a pager page. setQuestionObjs and setPosition must be
 * called before the view is created, because onCreateView reads questionObjs.get(position). The
 * finished view is stored in the static map under its position so that showSolution and highlight
 * can reach it later, and onDestroyView removes it again. Each page also shows a randomly picked
 * ad link and a link to OtherDictionariesActivity, and both log through mTracker. The answer text
 * is filled in at creation; showSolution makes it visible and colours the correct option blue.
 */
package com.vd.antsynvocab.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.vd.antsynvocab.R;
import com.vd.antsynvocab.activity.AnalyticsApplication;
import com.vd.antsynvocab.activity.OtherDictionariesActivity;
import com.vd.antsynvocab.dto.LinkObj;
import com.vd.antsynvocab.dto.QuestionObj;
import com.vd.antsynvocab.utils.AppUtils;
import com.vd.antsynvocab.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScreenSlidePageFragment extends Fragment {
    /**
     * Static and keyed only by position, so it is shared by every instance; a page created later
     * for the same position replaces the earlier view, and a page removes its view when the view is
     * destroyed.
     */
    static Map<Integer, View> map = new HashMap<>();
    /**
     * Zero-based index into questionObjs and the key under which this page's view is stored in
     * map.
     */
    int position;
    /**
     * Starts empty, so if setQuestionObjs is never called, get(position) throws
     * IndexOutOfBoundsException.
     */
    ArrayList<QuestionObj> questionObjs = new ArrayList<>();
    private Tracker mTracker;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        // Kept across a rotation, which would otherwise bring the page back without its questions.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map.remove(position);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.particular_ques, container, false);
        final QuestionObj questionObj = questionObjs.get(position);
        TextView otherDicts = (TextView) rootView.findViewById(R.id.otherDict);
            otherDicts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.track_GA_EVENT(mTracker,"toplinkdtls","otherdict");
                    Intent intent = new Intent(getActivity(), OtherDictionariesActivity.class);

                    startActivity(intent);

                }
            });

        // Picked again each time the view is created, so a recreated page can show a different ad.
        final LinkObj houseAdsLinkObj = Utils.getRandomHouseAd(Utils.bigAds);
        TextView textView = (TextView) rootView.findViewById(R.id.houseads);
        textView.setText("Ad:  " + houseAdsLinkObj.getLinkName());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.track_GA_EVENT(mTracker,"houseads",houseAdsLinkObj.getLinkName());
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(houseAdsLinkObj.getLinkUrl()));
                startActivity(browserIntent);

            }
        });
        TextView quesStrTv = (TextView) rootView.findViewById(R.id.quesStr);
        // Shown one-based: position 0 displays as "1. " followed by the question.
        quesStrTv.setText((position + 1) + ". " + questionObj.getQuestion());
        RadioButton tv1 = (RadioButton) rootView.findViewById(R.id.optA);
        tv1.setText(questionObj.getOptA());
        RadioButton tv2 = (RadioButton) rootView.findViewById(R.id.optB);
        tv2.setText(questionObj.getOptB());
        RadioButton tv3 = (RadioButton) rootView.findViewById(R.id.optC);
        tv3.setText(questionObj.getOptC());
        RadioButton tv4 = (RadioButton) rootView.findViewById(R.id.optD);
        tv4.setText(questionObj.getOptD());

        TextView tv5 = (TextView) rootView.findViewById(R.id.answer);
        // The answer is upper-cased for display, so "b" shows as "Correct Answer  - B"; a null
        // answer throws NullPointerException here.
        tv5.setText("Correct Answer  - " + questionObj.getAnswer().toUpperCase());

        // Stored only after every field is filled, so showSolution always finds a complete view.
        map.put(position, rootView);
        return rootView;
    }

    public ArrayList<QuestionObj> getQuestionObjs() {
        return questionObjs;
    }

    public void setQuestionObjs(ArrayList<QuestionObj> questionObjs) {
        this.questionObjs = questionObjs;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Valid only while this page's view is in map; after onDestroyView, map.get returns null and
     * findViewById throws NullPointerException.
     */
    public void showSolution() {
        TextView tv5 = (TextView) map.get(position).findViewById(R.id.answer);
        tv5.setVisibility(View.VISIBLE);
        highlight();
    }

    public void highlight() {
        QuestionObj questionObj = questionObjs.get(position);
        String answer = questionObj.getAnswer();
        // The match ignores case, so "a" and "A" both colour option A. Any other value leaves all
        // four options unchanged. The blue is never reset, but a recreated view starts fresh.
        if (answer.equalsIgnoreCase("A")) {
            TextView tv1 = (TextView) map.get(position).findViewById(R.id.optA);
            tv1.setTextColor(Color.BLUE);
        } else if (answer.equalsIgnoreCase("B")) {
            TextView tv1 = (TextView) map.get(position).findViewById(R.id.optB);
            tv1.setTextColor(Color.BLUE);
        } else if (answer.equalsIgnoreCase("C")) {
            TextView tv1 = (TextView) map.get(position).findViewById(R.id.optC);
            tv1.setTextColor(Color.BLUE);
        } else if (answer.equalsIgnoreCase("D")) {
            TextView tv1 = (TextView) map.get(position).findViewById(R.id.optD);
            tv1.setTextColor(Color.BLUE);
        }
    }
}
