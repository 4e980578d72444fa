/*
 * Binds a list of SessionData.Playerdetail entries to a RecyclerView, one batting_item_layout row
 * per player. onCreateViewHolder inflates the row and builds a Player_Holder with the adapter's
 * type. onBindViewHolder casts the holder and hands off to update_player, which copies the
 * player's name, runs, balls, fours, sixes and strike rate into the holder's text views. The list
 * is kept by reference, so getItemCount follows its current size.
 */
package com.example.sakhi.live_scoure.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.Player_Holder;
import com.example.sakhi.live_scoure.model.SessionData;

import java.util.ArrayList;

public class BallingAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<SessionData.Playerdetail> playerdetailArrayList;
    int width = 0;
    /**
     * Set once in the constructor and given to every Player_Holder this adapter creates.
     */
    int type=0;

    public BallingAdapter(Context context, ArrayList<SessionData.Playerdetail> playerdetailArrayList, int type) {
        this.context = context;
        this.playerdetailArrayList = playerdetailArrayList;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the parent does not apply the layout_ attributes of the row XML's root
        // at inflate time.
        @SuppressLint({"InflateParams", "RtlHardcoded"}) View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.batting_item_layout, null);

        return new Player_Holder(v, type);
    }

    @Override
    public int getItemCount() {
        return playerdetailArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A failed cast or lookup is only printed, so the row keeps whatever it showed before.
        try {

            update_player((Player_Holder) holder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update_player(Player_Holder viewholder, final int position) {
     // A non-recyclable holder is not handed to another position while this flag is false.
     viewholder.setIsRecyclable(false);
        // The name is joined to an empty string, so a null name shows as the text "null".
        viewholder.txtname.setText(""+ playerdetailArrayList.get(position).getName());
        viewholder.txtrun.setText(playerdetailArrayList.get(position).getRun());
        viewholder.txtball.setText(playerdetailArrayList.get(position).getBall());
        viewholder.txt4s.setText(playerdetailArrayList.get(position).getFour());
        viewholder.txt6s.setText(playerdetailArrayList.get(position).getSix());
        viewholder.txtstrike.setText(playerdetailArrayList.get(position).getStrickrate());




    }

    public void setWidth(int width) {
        this.width = width;

    }
}
