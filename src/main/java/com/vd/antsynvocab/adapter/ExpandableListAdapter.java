/*
 * List adapter over links that shows each link's name in a TextView row inflated from list_item.
 * Item ids are the row positions.
 */
package com.vd.antsynvocab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vd.antsynvocab.R;
import com.vd.antsynvocab.dto.LinkObj;

import java.util.ArrayList;

/**
 * One row a link, showing its name.
 */
public class ExpandableListAdapter extends BaseAdapter {
    private final ArrayList<LinkObj> links;
    private final Activity activity;

    public ExpandableListAdapter(ArrayList<LinkObj> links, Activity activity) {
        this.links = links;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public LinkObj getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. The root of list_item must be a TextView or
        // these casts fail.
        TextView row = (TextView) convertView;
        if (row == null) {
            // Passing the parent with attach false gives the row the list's layout params without
            // adding it to the list twice.
            row = (TextView) activity.getLayoutInflater().inflate(R.layout.list_item, parent, false);
        }
        row.setText(links.get(position).getLinkName());
        return row;
    }
}
