/*
 * Fills a ListView with match summaries read from the livecricket fragment's live_data_list. The
 * list is read on every call, so the count and rows follow that list as it changes. getView uses a
 * tag-held ViewHolderItem: a new row inflates singlelist once and caches its child views, and a
 * reused row takes the holder back from its tag. Each bind copies the entry's ids and state into
 * the holder and loads both team flags with Picasso. It then fills the texts, colours rows by even
 * or odd position, orders the team labels by which side is batting, and sets visibility by match
 * state. A tap opens full_scoreboard with the entry's datapath, status and match description.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sakhi.live_scoure.Fragments.livecricket;
import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.activity.full_scoreboard;
import com.squareup.picasso.Picasso;

public class ListAdapter extends BaseAdapter {

    /**
     * The fragment is the data source and also supplies the activity used for inflation, Picasso
     * and starting the scoreboard, so it must be attached when getView runs.
     */
    livecricket main;

    public ListAdapter(livecricket livecricket) {
        main = livecricket;
    }


    @Override
    public int getCount() {
        return main.live_data_list.size();
    }

    /**
     * Returns null for every position; the row data travels in the holder and the click listener
     * instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolderItem viewHolderItem;
        // A null view means there is no row to recycle. Inflate it, look up each child once, and
        // store the holder in the tag so later reuse skips findViewById.
        if (view == null) {

            viewHolderItem = new ViewHolderItem();

            // Inflating with a null root ignores the layout_ attributes on the singlelist root.
            LayoutInflater inflater = (LayoutInflater) main.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.singlelist, null);
            viewHolderItem.batteamscore = (TextView) view.findViewById(R.id.bateamscore);
            viewHolderItem.srs = (TextView) view.findViewById(R.id.srs);
            viewHolderItem.bg_listview = (RelativeLayout) view.findViewById(R.id.layout1);
            viewHolderItem.sname = (TextView) view.findViewById(R.id.sname);
            viewHolderItem.overs = (TextView) view.findViewById(R.id.overs);
            viewHolderItem.status = (TextView) view.findViewById(R.id.status);
            viewHolderItem.srs_dot = (TextView) view.findViewById(R.id.srs_dot);
            viewHolderItem.mnum = (TextView) view.findViewById(R.id.mnum);
            viewHolderItem.team1 = (TextView) view.findViewById(R.id.team1);
            viewHolderItem.team2 = (TextView) view.findViewById(R.id.team2);
            viewHolderItem.flag1 = (ImageView) view.findViewById(R.id.flag1);
            viewHolderItem.flag2 = (ImageView) view.findViewById(R.id.flag2);
            viewHolderItem.type = (TextView) view.findViewById(R.id.type);
            viewHolderItem.time = (TextView) view.findViewById(R.id.time);
            viewHolderItem.vcity = (TextView) view.findViewById(R.id.grnd);
            viewHolderItem.vcountry = (TextView) view.findViewById(R.id.country);
            viewHolderItem.scnd_sname = (TextView) view.findViewById(R.id.scnd_sname);
            viewHolderItem.bowlteamscore = (TextView) view.findViewById(R.id.bowlteamscore);
            viewHolderItem.batteamscore = (TextView) view.findViewById(R.id.bateamscore);
            viewHolderItem.bowl_score_layout = (RelativeLayout) view.findViewById(R.id.layout3);
            viewHolderItem.bat_score_layout = (RelativeLayout) view.findViewById(R.id.layout2);
            viewHolderItem.vcity_vcountry_layout = (RelativeLayout) view.findViewById(R.id.layout4);


            view.setTag(viewHolderItem);
        } else {
            viewHolderItem = (ViewHolderItem) view.getTag();
        }

        // These strings are copied on every bind, so the click listener and the team-order checks
        // below read the entry this row shows now, not one it showed before reuse.
        viewHolderItem.TW = main.live_data_list.get(position).TW;
        viewHolderItem.decisn = main.live_data_list.get(position).decisn;
        viewHolderItem.matchId = main.live_data_list.get(position).matchId;
        viewHolderItem.datapath = main.live_data_list.get(position).datapath;
        viewHolderItem.team1_fName = main.live_data_list.get(position).team1_fName;
        viewHolderItem.team1_id = main.live_data_list.get(position).team1_id;
        viewHolderItem.team2_id = main.live_data_list.get(position).team2_id;
        viewHolderItem.batteamid = main.live_data_list.get(position).batteamid;
        viewHolderItem.bowlteamid = main.live_data_list.get(position).bowlteamid;
        viewHolderItem.team2_fName = main.live_data_list.get(position).team2_fName;
        viewHolderItem.mchState = main.live_data_list.get(position).mchState;
        viewHolderItem.batteamscore_str = main.live_data_list.get(position).batteamscore;
        viewHolderItem.bowlteamscore_str = main.live_data_list.get(position).bowlteamscore;
        // Each flag address is built from the team id. For example, a team1_id of "2" gives an
        // address ending in team_2_50.png.
        viewHolderItem.flag_url1 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + viewHolderItem.team1_id + "_50.png";
        viewHolderItem.flag_url2 = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + viewHolderItem.team2_id + "_50.png";
        // Picasso fetches the images asynchronously into the two image views. getActivity must not
        // be null here.
        Picasso.with(main.getActivity()).load(viewHolderItem.flag_url1).into(viewHolderItem.flag1);
        Picasso.with(main.getActivity()).load(viewHolderItem.flag_url2).into(viewHolderItem.flag2);
        viewHolderItem.srs_str = main.live_data_list.get(position).srs;

        // "Ovs" is appended with no space, so overs of "12.3" show as "12.3Ovs".
        viewHolderItem.overs.setText(main.live_data_list.get(position).overs + "Ovs");
        viewHolderItem.status.setText(main.live_data_list.get(position).status);
        viewHolderItem.mnum.setText(main.live_data_list.get(position).mnum);
        viewHolderItem.batteamscore.setText(main.live_data_list.get(position).batteamscore);
        viewHolderItem.team1.setText(main.live_data_list.get(position).team1_sName);
        viewHolderItem.team2.setText(main.live_data_list.get(position).team2_sName);
        viewHolderItem.type.setText(main.live_data_list.get(position).type);
        viewHolderItem.batteamscore.setText(main.live_data_list.get(position).batteamscore);
        viewHolderItem.bowlteamscore.setText(main.live_data_list.get(position).bowlteamscore);

        viewHolderItem.vcity.setText(main.live_data_list.get(position).vcity);
        viewHolderItem.vcountry.setText(main.live_data_list.get(position).vcountry);
        viewHolderItem.time.setText(main.live_data_list.get(position).stTme);

        // bgColors has two entries, so position % 2 picks the background. Position 4 gets
        // match_name_display_color and position 5 gets colorPrimary; both score texts switch
        // colour on the same even/odd rule.
        viewHolderItem.bg_listview.setBackgroundResource(viewHolderItem.bgColors[position % viewHolderItem.bgColors.length]);
        viewHolderItem.bowlteamscore.setTextColor(Color.parseColor(position % 2 == 0 ? "#91BF17" : "#3762ff"));
        viewHolderItem.batteamscore.setTextColor(Color.parseColor(position % 2 == 0 ? "#91BF17" : "#3762ff"));

        // A series name of 20 or more characters is cut to its first 20 characters followed by
        // "...". A 25-character name shows 20 characters plus the dots. A null srs throws here.
        if (viewHolderItem.srs_str.length() >= 20) {

            viewHolderItem.srs.setText(main.live_data_list.get(position).srs.substring(0, 20) + "...");
        } else {
            viewHolderItem.srs.setText(main.live_data_list.get(position).srs);
        }
        // The batting side's short name goes first, the bowling side's second
        if (viewHolderItem.team1_id.equals(viewHolderItem.batteamid)) {
            // The checks run in order and the first match wins. A team1_id equal to batteamid puts
            // team1 first, whatever bowlteamid holds.
            viewHolderItem.sname.setText(main.live_data_list.get(position).team1_sName + ": ");
            viewHolderItem.scnd_sname.setText(main.live_data_list.get(position).team2_sName + ": ");
        } else if (viewHolderItem.team1_id.equals(viewHolderItem.bowlteamid)) {
            viewHolderItem.sname.setText(main.live_data_list.get(position).team2_sName + ": ");
            viewHolderItem.scnd_sname.setText(main.live_data_list.get(position).team1_sName + ": ");
        } else if (viewHolderItem.team2_id.equals(viewHolderItem.batteamid)) {
            viewHolderItem.sname.setText(main.live_data_list.get(position).team2_sName + ": ");
            viewHolderItem.scnd_sname.setText(main.live_data_list.get(position).team1_sName + ": ");
        } else if (viewHolderItem.team2_id.equals(viewHolderItem.bowlteamid)) {
            viewHolderItem.sname.setText(main.live_data_list.get(position).team1_sName + ": ");
            viewHolderItem.scnd_sname.setText(main.live_data_list.get(position).team2_sName + ": ");
        } else {
            // No team id matched the batting or bowling side, so both labels are cleared rather
            // than keeping text from a reused row.
            viewHolderItem.sname.setText("");
            viewHolderItem.scnd_sname.setText("");
        }
        // Visibility is set only for these states; other states leave whatever a reused row last
        // showed.
        if (viewHolderItem.mchState.equals("inprogress") || viewHolderItem.mchState.equals("stump") || viewHolderItem.mchState.equals("tea")) {
            viewHolderItem.mnum.setVisibility(View.VISIBLE);
            viewHolderItem.time.setVisibility(View.GONE);
            viewHolderItem.vcity.setVisibility(View.GONE);
            viewHolderItem.vcountry.setVisibility(View.GONE);
            viewHolderItem.bowl_score_layout.setVisibility(View.GONE);
            viewHolderItem.overs.setVisibility(View.VISIBLE);
            viewHolderItem.bat_score_layout.setVisibility(View.VISIBLE);
        }
        // The state strings differ, so at most one of these independent blocks runs for a row.
        if (viewHolderItem.mchState.equals("preview")) {
            viewHolderItem.overs.setVisibility(View.GONE);
            viewHolderItem.mnum.setVisibility(View.VISIBLE);
            viewHolderItem.time.setVisibility(View.VISIBLE);
            viewHolderItem.vcity.setVisibility(View.VISIBLE);
            viewHolderItem.vcountry.setVisibility(View.VISIBLE);
            viewHolderItem.bowl_score_layout.setVisibility(View.GONE);
            viewHolderItem.bowl_score_layout.setVisibility(View.GONE);
            viewHolderItem.bat_score_layout.setVisibility(View.GONE);
        }
        // Only a completed match shows both score layouts.
        if (viewHolderItem.mchState.equals("complete")) {
            viewHolderItem.mnum.setVisibility(View.VISIBLE);
            viewHolderItem.overs.setVisibility(View.GONE);
            viewHolderItem.time.setVisibility(View.GONE);
            viewHolderItem.vcity.setVisibility(View.GONE);
            viewHolderItem.vcountry.setVisibility(View.GONE);
            viewHolderItem.bowl_score_layout.setVisibility(View.VISIBLE);
            viewHolderItem.bat_score_layout.setVisibility(View.VISIBLE);
        }
        if (viewHolderItem.mchState.equals("delay")) {
            viewHolderItem.overs.setVisibility(View.GONE);
            viewHolderItem.time.setVisibility(View.GONE);
            viewHolderItem.mnum.setVisibility(View.GONE);
            // Only the delay state touches status, and it makes it visible; none of these blocks
            // hides it.
            viewHolderItem.status.setVisibility(View.VISIBLE);
            viewHolderItem.vcity.setVisibility(View.GONE);
            viewHolderItem.vcountry.setVisibility(View.GONE);
            viewHolderItem.bowl_score_layout.setVisibility(View.GONE);
            viewHolderItem.bat_score_layout.setVisibility(View.GONE);
        }
        // Taken as final locals so the anonymous listener can use this position's values.
        final String st = main.live_data_list.get(position).status;
        final String mDesc = main.live_data_list.get(position).mchDesc;

        // A new listener replaces the old one on every bind, so a reused row opens the match it
        // now shows. datapath is read from the holder at click time, which holds the latest bind's
        // value.
        view.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                // The intent is started through the fragment, with FLAG_ACTIVITY_NEW_TASK set.
                // full_scoreboard can read these values only under these exact extra keys.
                final Intent intent = new Intent(main.getActivity(), full_scoreboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("datapath", viewHolderItem.datapath);
                intent.putExtra("status", st);
                intent.putExtra("matchDesc", mDesc);
                main.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Holds one row's cached child views plus copies of the bound entry's strings. It is static,
     * so it keeps no reference to the adapter.
     */
    static class ViewHolderItem {

        String TW;
        String decisn;
        String matchId;
        String datapath;
        String team1_fName;
        String team1_id;
        String bowlteamscore_str;
        String batteamscore_str;
        String team2_id;
        String batteamid;
        String bowlteamid;
        String team2_fName;
        String mchState;
        String flag_url2;
        String flag_url1;
        RelativeLayout vcity_vcountry_layout;
        RelativeLayout bat_score_layout;
        RelativeLayout bowl_score_layout;
        TextView vcountry;
        TextView vcity;
        TextView time;
        String srs_str;
        TextView overs;
        TextView oversright;
        TextView type;
        TextView status;
        TextView mnum;
        TextView team2;
        TextView team1;
        TextView time_num;
        TextView bowlteamscore;
        TextView scnd_sname;
        TextView batteamscore;
        TextView sname;
        TextView srs, srs_dot;
        TextView runs;
        ImageView flag1;
        ImageView flag2;
        RelativeLayout bg_listview;
        /**
         * Colour resource ids picked by position modulo the array length. Adding an entry
         * lengthens the background cycle.
         */
        private final int[] bgColors = {

                R.color.match_name_display_color, R.color.colorPrimary

        };


    }
}
