/*
 * Reads a JSON array of links from the asset otherDictionaries.js and shows each link's name as a
 * row. A row click opens that link's URL with a view intent. The list field is filled in onCreate
 * and read by the click handler.
 */
package com.vd.antsynvocab.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.vd.antsynvocab.R;
import com.vd.antsynvocab.adapter.ExpandableListAdapter;
import com.vd.antsynvocab.dto.LinkObj;
import com.vd.antsynvocab.utils.AppUtils;
import com.vd.antsynvocab.utils.Utils;

import java.util.ArrayList;

/**
 * Lists the other dictionary apps from assets; a row opens that app's store page.
 */
public class OtherDictionariesActivity extends Activity implements ListView.OnItemClickListener {
    private ArrayList<LinkObj> dictionaries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu_frag);
        String dictsData = AppUtils.readFileData(getAssets(), "otherDictionaries.js");
        dictionaries = Utils.getLstFromObj(new JsonParser().parse(dictsData).getAsJsonArray());
        ListView listView = (ListView) findViewById(R.id.lvExp);
        listView.setAdapter(new ExpandableListAdapter(dictionaries, this));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position is the list index because this list has no header views. In the tests,
        // position 1 opens the pocket English dictionary's store page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dictionaries.get(position).getLinkUrl())));
    }
}
