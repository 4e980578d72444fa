/*
 * Binds a list of live match records to RecyclerView rows. onCreateViewHolder inflates a
 * live_match_item row wrapped in a LiveMatchHolder, and onBindViewHolder passes each position to
 * update_player, which fills the title, flags, heading, status, team names and scores. The adapter
 * keeps the caller's list reference, so getItemCount and each bind read that list as it currently
 * is. An exception during a bind is printed and swallowed, so a row can end up partly filled
 * instead of the list failing.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.LiveMatchHolder;
import com.example.sakhi.live_scoure.model.CricBuzzLiveData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    int width = 0;
    ArrayList<CricBuzzLiveData> dataArrayList;


    /**
     * Stores the given list reference itself; a null list would make getItemCount throw a
     * NullPointerException.
     */
    public LiveMatchAdapter(Context context, ArrayList<CricBuzzLiveData> dataArrayList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataArrayList = dataArrayList;

    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_match_item, null);
        return new LiveMatchHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {


            // The cast holds because onCreateViewHolder only ever creates LiveMatchHolder
            // instances.
            update_player((LiveMatchHolder) holder, position);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }


    public void update_player(LiveMatchHolder holder, final int position) {

        try {

            // Flag URLs are built from each team's id, so id 2 gives a path ending in
            // team_2_50.png. A null team1 or team2 throws here, and the catch below then skips the
            // rest of the row.
            String team1Flag = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + dataArrayList.get(position).getTeam1().getId() + "_50.png";
            String team2Flag = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + dataArrayList.get(position).getTeam2().getId() + "_50.png";

            // The title uses the first non-null value from getSrs, then getSeries_name, and falls
            // back to the literal Unknown.
            if(dataArrayList.get(position).getSrs()!=null){
                holder.txtmatchname.setText(dataArrayList.get(position).getSrs());
            } else if(dataArrayList.get(position).getSeries_name()!=null){
                holder.txtmatchname.setText(dataArrayList.get(position).getSeries_name());
            } else {
                holder.txtmatchname.setText("Unknown");
            }




            // Picasso loads each flag asynchronously and sets it on the image view once it
            // arrives.
            Picasso.with(context).load(team1Flag).into(holder.imgteam1);
            Picasso.with(context).load(team2Flag).into(holder.imgteam2);

            // Joins match number and venue city with " * ", so "2nd ODI" and "Pune" give "2nd ODI
            // * Pune". A null part prints as the text null.
            holder.txtmatchheading.setText(dataArrayList.get(position).getHeader().getMnum()
                    + " * "
                    + dataArrayList.get(position).getHeader().getVcity()
            );

            holder.txtstatus.setText(dataArrayList.get(position).getHeader().getStatus());
            holder.txtteam1.setText(dataArrayList.get(position).getTeam1().getSName());
            holder.txtteam2.setText(dataArrayList.get(position).getTeam2().getSName());

            // Score views are only filled when miniscore and both ids are present; otherwise they
            // stay empty, also on a recycled holder.
            holder.txtteam1score.setText("");
            holder.txtteam2score.setText("");
            if(dataArrayList.get(position).getMiniscore()!=null){

                String batteamid = dataArrayList.get(position).getMiniscore().getBatteamid();
                String team1id = dataArrayList.get(position).getTeam1().getId();

                // Ids are compared ignoring case. If batteamid matches team1's id, team1 gets the
                // batting score. Otherwise team2 does, so batteamid 5 with team1 id 7 puts the
                // batting score under team2.
                if(team1id!=null && batteamid!=null){

                    // Put the batting score on whichever side is currently batting
                    if(batteamid.equalsIgnoreCase(team1id)){
                        holder.txtteam1score.setText(dataArrayList.get(position).getMiniscore().getBatteamscore());
                        holder.txtteam2score.setText(dataArrayList.get(position).getMiniscore().getBowlteamscore());
                    } else {
                        holder.txtteam2score.setText(dataArrayList.get(position).getMiniscore().getBatteamscore());
                        holder.txtteam1score.setText(dataArrayList.get(position).getMiniscore().getBowlteamscore());
                    }

                }

            }

        } catch (Exception e) {
            // An exception here leaves in place any text or images this bind had already set
            // before the failing step.
            e.printStackTrace();
        }

    }

}
