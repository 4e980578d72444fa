/*
 * Gives the latest news ListView its count and row text straight from the fragment's
 * live_data_list, so new data appears only after notifyDataSetChanged. Each row view is inflated
 * once and then recycled through the holder kept in its tag.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sakhi.live_scoure.Fragments.Lastestnews;
import com.example.sakhi.live_scoure.R;

/**
 * News list for the latest news fragment; it reads that fragment's list at bind time.
 */
public class ListAdapter_lastestnews extends BaseAdapter {

    Lastestnews main;

    public ListAdapter_lastestnews(Lastestnews lastestnews) {
        main = lastestnews;
    }

    @Override
    public int getCount() {
        return main.live_data_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no item, and every id is 0; row data is read from the fragment's list by
        // position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolderItem viewHolderItem;
        if (view == null) {
            viewHolderItem = new ViewHolderItem();
            // Needs the fragment attached, since getActivity returns null otherwise.
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the root layout parameters of news_item are not applied.
            view = inflater.inflate(R.layout.news_item, null);
            viewHolderItem.headline = (TextView) view.findViewById(R.id.headline);
            viewHolderItem.intro = (TextView) view.findViewById(R.id.intro);
            view.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) view.getTag();
        }

        // position comes from the ListView and is below getCount, so it indexes the same list that
        // getCount measured.
        viewHolderItem.headline.setText(main.live_data_list.get(position).headline);
        viewHolderItem.intro.setText(main.live_data_list.get(position).intro);

        return view;
    }

    /**
     * Holds a row's views; one instance lives in each inflated row's tag.
     */
    static class ViewHolderItem {
        TextView headline;
        TextView intro;
    }
}
