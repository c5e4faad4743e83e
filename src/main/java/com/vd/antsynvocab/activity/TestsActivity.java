/*
 * Loads the questions of the test named by LiveObjects, from the asset path built from the
 * language and the current link's URL. It pages through them with a ViewPager, one
 * ScreenSlidePageFragment per question. Each page gets the whole list plus its own position. The
 * show-answer button gets the fragment for the pager's current item from the adapter and tells it
 * to reveal its solution.
 */
package com.vd.antsynvocab.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonParser;
import com.vd.antsynvocab.R;
import com.vd.antsynvocab.dto.LiveObjects;
import com.vd.antsynvocab.dto.QuestionObj;
import com.vd.antsynvocab.fragment.ScreenSlidePageFragment;
import com.vd.antsynvocab.utils.AppUtils;

import java.util.ArrayList;

/**
 * The test chosen in LiveObjects.currObj, one question a page, with a button that shows the
 * answer of the page in view.
 */
public class TestsActivity extends FragmentActivity {
    private ViewPager mPager;
    private FragmentStatePagerAdapter mPagerAdapter;
    private ArrayList<QuestionObj> questionObjs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tests);
        // LiveObjects.currObj must be set before this screen starts, as a menu row click does. For
        // example, lang en and URL synonyms1.js read the asset en/synonyms1.js.
        setTitle(LiveObjects.currObj.getLinkName());
        String quesData = AppUtils.readFileData(getAssets(), LiveObjects.lang + "/" + LiveObjects.currObj.getLinkUrl());
        questionObjs = AppUtils.getQuesObjForParticularTest(new JsonParser().parse(quesData).getAsJsonArray());

        mPager = (ViewPager) findViewById(R.id.pager);
        // A state pager adapter may drop off-screen fragments and keep only their saved state, so
        // pages can be rebuilt through getItem at any time.
        mPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                ScreenSlidePageFragment page = new ScreenSlidePageFragment();
                // Every page holds the same list; only the position picks its question.
                page.setQuestionObjs(questionObjs);
                page.setPosition(position);
                return page;
            }

            @Override
            public int getCount() {
                // The page count is the question count, so the antonyms test in the tests shows
                // four pages.
                return questionObjs.size();
            }
        };
        mPager.setAdapter(mPagerAdapter);

        findViewById(R.id.showAnswer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the page already made for this position.
                ScreenSlidePageFragment page = (ScreenSlidePageFragment) mPagerAdapter.instantiateItem(mPager, mPager.getCurrentItem());
                page.showSolution();
            }
        });
    }
}
