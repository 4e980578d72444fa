/*
 * Shows a list of strings, one per row of the balls_item layout, in a RecyclerView. Binding goes
 * through update_player, which writes the string at that position into the Ball_Holder's single
 * text view.
 */
package com.example.sakhi.live_scoure.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.Ball_Holder;

import java.util.ArrayList;

public class Balls_Adapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Kept by reference, so the row count follows this list's current size.
     */
    ArrayList<String> ballslist;
    LayoutInflater inflater;

    public Balls_Adapter(Context context, ArrayList<String> ballslist) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.ballslist = ballslist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        @SuppressLint({"InflateParams", "RtlHardcoded"}) View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.balls_item, null);

        return new Ball_Holder(v);
    }

    @Override
    public int getItemCount() {
        return ballslist.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A wrong holder type or a bad index is only printed; the row keeps its earlier text.
        try {

            update_player((Ball_Holder) holder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update_player(Ball_Holder viewholder, final int position) {
        // The holder stays recyclable here, so every bind must overwrite the text. A null entry
        // throws on toString, and the catch in onBindViewHolder prints it.
        viewholder.txtball.setText(ballslist.get(position).toString());

    }
}
