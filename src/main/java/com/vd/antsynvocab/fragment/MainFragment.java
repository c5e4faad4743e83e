/*
 * Shows the main menu: a list of categories read from a language-specific JSON asset, headed by
 * four ad links. onCreateView runs prepareListData before building the adapter, because the
 * adapter receives dataLst. Tapping a category stores its LinkObj in LiveObjects.currObj and opens
 * TestsActivity. Tapping an ad logs an event through mTracker and opens the link in a browser. The
 * three random ads are picked in onCreateView and picked again in every onResume.
 */
package com.vd.antsynvocab.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vd.antsynvocab.R;
import com.vd.antsynvocab.activity.AnalyticsApplication;
import com.vd.antsynvocab.activity.TestsActivity;
import com.vd.antsynvocab.adapter.ExpandableListAdapter;
import com.vd.antsynvocab.dto.LinkObj;
import com.vd.antsynvocab.dto.LiveObjects;
import com.vd.antsynvocab.utils.AppUtils;
import com.vd.antsynvocab.utils.Utils;

import java.util.ArrayList;

public class MainFragment extends Fragment implements ListView.OnItemClickListener {
    /**
     * Menu entries in asset order; list row r maps to index r - 1, because the header view takes
     * row 0.
     */
    ArrayList<LinkObj> dataLst;
    private ListView expandableListView;
    private TextView link1, link2, link3, link4;
    private ExpandableListAdapter listAdapter;
    private Tracker mTracker;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the app's Application class to be AnalyticsApplication and throws
        // ClassCastException otherwise.
        AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();

    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        prepareListData();
        ViewGroup rootView = (ViewGroup) layoutInflater.inflate(R.layout.main_menu_frag, null);
        listAdapter = new ExpandableListAdapter(dataLst, getActivity());

        expandableListView = (ListView) rootView.findViewById(R.id.lvExp);
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.header_links, null);
        link1 = (TextView) headerView.findViewById(R.id.link1);
        link2 = (TextView) headerView.findViewById(R.id.link2);
        link3 = (TextView) headerView.findViewById(R.id.link3);
        link4 = (TextView) headerView.findViewById(R.id.link4);
        // Must come after the four findViewById calls, since it writes text and listeners into
        // link1 to link4.
        updateHouseAdsUrls();
        // Added before setAdapter, because older Android versions throw if addHeaderView is called
        // after an adapter is set.
        expandableListView.addHeaderView(headerView);
        expandableListView.setOnItemClickListener(this);
        expandableListView.setAdapter(listAdapter);

        return rootView;
    }

    private void prepareListData() {
        dataLst = new ArrayList<>();
        // The path is the language code plus "/mainMenu.js", for example "en/mainMenu.js" with the
        // default lang. The JSON must hold a "menu" array whose items have "str" and "url"; a
        // missing key makes get return null, and the next call then throws.
        String menuData = AppUtils.readFileData(getActivity().getAssets(), LiveObjects.lang + "/mainMenu.js");
        JsonObject rootObj = (JsonObject) new JsonParser().parse(menuData);
        JsonArray menu = rootObj.get("menu").getAsJsonArray();
        for (int i = 0; i < menu.size(); i++) {
            JsonObject objElement = (JsonObject) menu.get(i);
            String title = objElement.get("str").getAsString();
            String url = objElement.get("url").getAsString();
            dataLst.add(new LinkObj(title, url));
        }
    }

    /**
     * The three random ads come from three separate pools; the fourth link is fixed. Each listener
     * captures its final LinkObj, so a click always opens the ad that is shown at that moment.
     */
    public void updateHouseAdsUrls() {
        final LinkObj linkObj = Utils.getRandomHouseAdMainScreen(Utils.house1Ads);
        link1.setText("Ad:  " + linkObj.getLinkName());
        link1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.track_GA_EVENT(mTracker, "toplink1", linkObj.getLinkName());
                openUrl(v, linkObj.getLinkUrl());
            }
        });
        final LinkObj linkObj2 = Utils.getRandomHouseAdMainScreen(Utils.house2Ads);
        link2.setText("Ad:  " + linkObj2.getLinkName());

        link2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.track_GA_EVENT(mTracker, "toplink2", linkObj2.getLinkName());
                openUrl(v, linkObj2.getLinkUrl());
            }
        });
        final LinkObj linkObj3 = Utils.getRandomHouseAdMainScreen(Utils.house3Ads);
        link3.setText("Ad:  " + linkObj3.getLinkName());
        link3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.track_GA_EVENT(mTracker, "toplink3", linkObj3.getLinkName());
                openUrl(v, linkObj3.getLinkUrl());
            }
        });
        // The "Ad:  " prefix is part of this name, so setText adds none. The tracked label for
        // this link also carries the prefix.
        final LinkObj linkObj4 = new LinkObj("Ad:  Other Hit Apps", "https://play.google.com/store/apps/developer?id=Sample+Studio");
        link4.setText(linkObj4.getLinkName());
        link4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.track_GA_EVENT(mTracker, "toplink4", linkObj4.getLinkName());
                openUrl(v, linkObj4.getLinkUrl());
            }
        });
    }

    public void openUrl(View v, String url) {
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position 0 is the header view
        if (position > 0) {
            // Shifts past the header, for example list position 3 becomes dataLst index 2.
            position--;
            LinkObj linkObj = dataLst.get(position);
            Intent intent = new Intent(getActivity(), TestsActivity.class);
            // The chosen entry is passed only through this shared static; the intent itself
            // carries no extras.
            LiveObjects.currObj = linkObj;
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this runs right after onCreateView, so the ads picked there are
        // replaced at once.
        updateHouseAdsUrls();
    }
}
