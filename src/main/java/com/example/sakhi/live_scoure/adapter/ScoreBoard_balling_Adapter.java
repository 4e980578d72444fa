/*
 * Lists an innings' bowlers with Player_Holder rows inflated from the batting-item layout.
 * ScoreBoard_Adapter builds it for each innings it binds, with type 2, and each row takes one
 * ScoreBoard_baller. Any exception in update_player is caught in onBindViewHolder and printed.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.Player_Holder;

import java.util.List;

public class ScoreBoard_balling_Adapter extends RecyclerView.Adapter {
    Context context;

    int width = 0;
    List<ScoreBoard_baller> playerdetailArrayList;
    int type = 0;

    public ScoreBoard_balling_Adapter(Context context, List<ScoreBoard_baller> playerdetailArrayList, int type) {
        this.context = context;
      this.playerdetailArrayList = playerdetailArrayList;
        this.type = type;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scoreboard_batting_item, null);

        return new Player_Holder(layout,type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {

            update_player((Player_Holder) viewHolder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return playerdetailArrayList.size();
    }


    public void update_player(final Player_Holder holder, final int position) {
        // Marking holders non-recyclable means each row keeps its own view rather than being
        // reused for another bowler.
        holder.setIsRecyclable(false);

        // Concatenating with an empty string turns a null name into the text "null".
        holder.txtname.setText( ""+ playerdetailArrayList.get(position).getName());

        // The batting layout's columns are reused: overs go in the runs column, maidens in balls,
        // runs in fours, wickets in sixes and getSr in strike rate.
        holder.txtrun.setText(playerdetailArrayList.get(position).getOver());
        holder.txtball.setText(playerdetailArrayList.get(position).getMaiden());
        holder.txt4s.setText(playerdetailArrayList.get(position).getRun());
        holder.txt6s.setText(playerdetailArrayList.get(position).getWicket());
        holder.txtstrike.setText(playerdetailArrayList.get(position).getSr());
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
