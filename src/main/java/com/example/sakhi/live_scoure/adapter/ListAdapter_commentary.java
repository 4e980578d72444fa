/*
 * A ListView adapter over commentary entries, read from the commentary activity's live_data_list
 * on every call. getView inflates the commentary layout once per new row and caches its three text
 * views in a tag-held ViewHolderItem. On each bind it copies the entry's event, ball number and
 * text into the holder, then writes them to the views. Labels are added to the event and ball
 * number, and a missing value is shown as empty.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.activity.commentary;

public class ListAdapter_commentary extends BaseAdapter {

    /**
     * The activity is both the data source and the Context that supplies the inflater service.
     */
    commentary main;

    public ListAdapter_commentary(commentary commentary) {
        main = commentary;
    }

    @Override
    public int getCount() {
        // Read fresh on every call, so the count follows the activity's list.
        return main.live_data_list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; rows take their data straight from the activity's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final ViewHolderItem viewHolderItem;
        // A null convertView means no row to reuse: inflate it, cache its views, and store the
        // holder in the tag.
        if (convertView == null) {
            viewHolderItem = new ViewHolderItem();
            LayoutInflater inflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.commentary, null);
            viewHolderItem.events = (TextView) convertView.findViewById(R.id.events);
            viewHolderItem.baalno = (TextView) convertView.findViewById(R.id.baalno);
            viewHolderItem.commentary = (TextView) convertView.findViewById(R.id.commentary);
            convertView.setTag(viewHolderItem);
        } else

            viewHolderItem = (ViewHolderItem) convertView.getTag();

        // The entry's fields are copied into the holder first, and the null checks below test
        // these copies.
        viewHolderItem.events_str = main.live_data_list.get(i).event;
        viewHolderItem.balno = main.live_data_list.get(i).ballno;
        viewHolderItem.commentary_str = main.live_data_list.get(i).commtxt;

        // A null value leaves that field empty, also on a reused row.
        if (viewHolderItem.events_str != null) {
            // An event of "wicket" shows as "Events: wicket".
            viewHolderItem.events.setText("Events: " + viewHolderItem.events_str);
        } else {
            viewHolderItem.events.setText("");
        }
        if (viewHolderItem.balno != null) {
            // Ball number "14.2" shows as "BallNo: 14.2".
            viewHolderItem.baalno.setText("BallNo: " + viewHolderItem.balno);
        } else {
            viewHolderItem.baalno.setText("");
        }
        if (viewHolderItem.commentary_str != null) {

            viewHolderItem.commentary.setText(viewHolderItem.commentary_str);
        } else {
            viewHolderItem.commentary.setText("");
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return convertView;
    }

    /**
     * Cached views for one row, plus the strings last bound to it.
     */
    public static class ViewHolderItem {
        public TextView commentary;
        public TextView events;
        public TextView baalno;

        public String commentary_str;
        public String events_str;
        public String balno;
    }
}
