/*
 * Supplies rows for a list of bowling figures, one row per entry in the bowling_data_list held by
 * the given bat_bowl_ining_4 object. getCount reads that list's size. getView inflates
 * R.layout.bowling_list_cell only when no view is offered for reuse, caches its seven TextViews in
 * a ViewHolderItem stored as the view's tag, and copies the entry's fields into them. The adapter
 * keeps no copy of the data, so each call reads the shared list as it is at that moment.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sakhi.live_scoure.Fragments.bat_bowl_ining_4;
import com.example.sakhi.live_scoure.R;

public class bowl_ining4_Adapter extends BaseAdapter {

    /**
     * Source of both the data list and the Activity that supplies the layout inflater; set once by
     * the constructor.
     */
    bat_bowl_ining_4 main;

    public bowl_ining4_Adapter(bat_bowl_ining_4 main) {
        this.main = main;
    }

    @Override
    public int getCount() {
        // The count follows the live list size, so rows and count only stay in step if the adapter
        // is told to redraw after the list changes.
        return main.bowling_data_list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolderItem viewHolderItem;
        // A null convertView means no row is available for reuse, so the layout is inflated and
        // its views are looked up once; otherwise the holder saved in the tag is reused without
        // any lookup.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.bowling_list_cell, null);

            viewHolderItem = new ViewHolderItem();
            viewHolderItem.bowlename = (TextView) convertView.findViewById(R.id.bowlename);
            viewHolderItem.o = (TextView) convertView.findViewById(R.id.O);
            viewHolderItem.M = (TextView) convertView.findViewById(R.id.M);
            viewHolderItem.w = (TextView) convertView.findViewById(R.id.W);
            viewHolderItem.wd = (TextView) convertView.findViewById(R.id.wd);
            viewHolderItem.Nb = (TextView) convertView.findViewById(R.id.Nb);
            viewHolderItem.R = (TextView) convertView.findViewById(R.id.R);

            convertView.setTag(viewHolderItem);

        } else
            viewHolderItem = (ViewHolderItem) convertView.getTag();


        // All seven texts are set on every call because a recycled view still shows the previous
        // row's values; for example, position 2 fills the row from the third entry's bowlerId,
        // bowler_over, maiden, run, bowler_wicket, noball and wideball.
        viewHolderItem.bowlename.setText(main.bowling_data_list.get(position).bowlerId);
        viewHolderItem.o.setText(main.bowling_data_list.get(position).bowler_over);
        viewHolderItem.M.setText(main.bowling_data_list.get(position).maiden);
        viewHolderItem.R.setText(main.bowling_data_list.get(position).run);
        viewHolderItem.w.setText(main.bowling_data_list.get(position).bowler_wicket);
        viewHolderItem.Nb.setText(main.bowling_data_list.get(position).noball);
        viewHolderItem.wd.setText(main.bowling_data_list.get(position).wideball);

        return convertView;
    }

    public static class ViewHolderItem {

        TextView bowlename;
        TextView o;
        TextView M;
        TextView R;
        TextView w;
        TextView wd;
        TextView Nb;

        public String flag_url2;
        public TextView vcity;
        public TextView vcountry;

        public TextView time;
        String matchId;
        String datapath;

        public String team2_fName;
        public String team1_fName;
        public String decisn;

        public RelativeLayout vcity_vcountry_layout;

        public String team1_id;
        public String team2_id;
        public ImageView flag1;
        public ImageView flag2;

        public String flag_url1;
        public String TW;
        public String mchState;
        public String batteamscore_str;
        public RelativeLayout bat_score_layout;
        public String batteamid;
        public String bowlteamscore_str;
        public String bowlteamid;
        public RelativeLayout bowl_score_layout;
    }
}
