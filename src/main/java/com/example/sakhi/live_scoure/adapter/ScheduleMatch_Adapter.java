/*
 * Binds a list of Schedule_Match entries into rows inflated from the live-match layout and held by
 * LiveMatchHolder. onBindViewHolder casts the holder and passes it to update_player, which fills
 * the text fields, starts Picasso loads for both team flags and cuts the two team names out of the
 * description. Any exception while binding is printed, and the row keeps whatever was set before
 * the failure.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.LiveMatchHolder;
import com.example.sakhi.live_scoure.model.Schedule_Match;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ScheduleMatch_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    int width = 0;
    ArrayList<Schedule_Match> dataArrayList;
    public ScheduleMatch_Adapter(Context context, ArrayList<Schedule_Match> dataArrayList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataArrayList=dataArrayList;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_match_item, null);

        return new LiveMatchHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {
            // The cast only works for holders made by onCreateViewHolder; anything else throws, is
            // caught below, and the row stays unbound.
            update_player((LiveMatchHolder) viewHolder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }


    public void update_player(final LiveMatchHolder holder, final int position) {

        try {
            // The team value is inserted into a fixed flag image path; Picasso fetches each image
            // asynchronously and sets the ImageView when it arrives.
            String team1Flag = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + dataArrayList.get(position).getTeam1()+"_50.png";
            String team2Flag = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + dataArrayList.get(position).getTeam2() +"_50.png";
            holder.txtmatchname.setText(dataArrayList.get(position).getDesc().toString());
            Picasso.with(context).load(team1Flag).into(holder.imgteam1);
            Picasso.with(context).load(team2Flag).into(holder.imgteam2);
            holder.txtmatchheading.setText(dataArrayList.get(position).getDesc());
            if(dataArrayList.get(position).getResult()!=null){
                holder.txtstatus.setText(dataArrayList.get(position).getResult());
            }else {
                // Holders are recycled, so the status must be cleared or a row without a result
                // would show an earlier row's result.
                holder.txtstatus.setText("");
            }
            // description looks like "<team1> vs <team2>, ..."
            String description=dataArrayList.get(position).getDesc();
            // For "India vs Australia, 1st Test" the last "vs" is at index 6, so team1 is "India
            // ". A description with no "vs" or comma makes substring throw, leaving the team names
            // and start time unset.
            String team1=description.substring(0,description.lastIndexOf("vs"));
            String team2=description.substring(description.indexOf("vs"),description.lastIndexOf(","));
            holder.txtteam1.setText(team1);
            holder.txtteam2.setText(team2);

         holder.txtteam1score.setText(dataArrayList.get(position).getStrttm());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
