/*
 * Lists an innings' batsmen using the batting-item layout and Score_Board_Batting_holder.
 * ScoreBoard_Adapter builds it once per bind with the innings' batsmen and type 1, after setname
 * has filled in the names. Each row copies one Btasman_ScoreBoard's name, dismissal text, runs,
 * balls, fours, sixes and getSr value into matching fields. A failure in binding is caught in
 * onBindViewHolder and printed.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.Score_Board_Batting_holder;

import java.util.List;

public class Score_Board_BattingAdapter extends RecyclerView.Adapter {
    Context context;

    int width = 0;
    List<Btasman_ScoreBoard> playerdetailArrayList;
    int type = 0;

    public Score_Board_BattingAdapter(Context context, List<Btasman_ScoreBoard> playerdetailArrayList, int type) {
        this.context = context;
        this.playerdetailArrayList = playerdetailArrayList;
        this.type = type;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scoreboard_batting_item, null);

        // The type number is passed to the holder unchanged.
        return new Score_Board_Batting_holder(layout, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {

            update_player((Score_Board_Batting_holder) viewHolder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return playerdetailArrayList.size();
    }


    public void update_player(final Score_Board_Batting_holder holder, final int position) {
        // Non-recyclable holders keep one view per batsman instead of being reused across
        // positions.
        holder.setIsRecyclable(false);

        holder.txtname.setText(playerdetailArrayList.get(position).getName());
        holder.txtoutby.setText(playerdetailArrayList.get(position).getOutdescription());
        holder.txtrun.setText(playerdetailArrayList.get(position).getRun());
        holder.txtball.setText(playerdetailArrayList.get(position).getBall());
        holder.txt4s.setText(playerdetailArrayList.get(position).getFour());
        holder.txt6s.setText(playerdetailArrayList.get(position).getSix());
        holder.txtstrike.setText(playerdetailArrayList.get(position).getSr());
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
