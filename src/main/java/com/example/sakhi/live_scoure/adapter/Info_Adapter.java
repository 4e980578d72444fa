/*
 * Shows Info_Data key/value pairs in a RecyclerView, one infoholder row each. onBindViewHolder
 * casts the holder to Info_Holder and calls update_player, which writes the entry's keys and
 * values into its two text views. The list is held by reference, so the count follows its size.
 */
package com.example.sakhi.live_scoure.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.Info_Holder;
import com.example.sakhi.live_scoure.model.Info_Data;

import java.util.ArrayList;

public class Info_Adapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<Info_Data> info_dataArrayList;
    int width = 0;


    public Info_Adapter(Context context, ArrayList<Info_Data> info_dataArrayList) {
        this.context = context;
        this.info_dataArrayList = info_dataArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null root, the layout_ attributes on the row XML's root are not applied by the
        // parent when it is inflated.
        @SuppressLint({"InflateParams", "RtlHardcoded"}) View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.infoholder, null);

        return new Info_Holder(v);
    }

    @Override
    public int getItemCount() {
        return info_dataArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A failed cast or an out-of-range position is printed rather than thrown, leaving that
        // row unbound.
        try {

            update_player((Info_Holder) holder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update_player(Info_Holder viewholder, final int position) {
        // Marked non-recyclable so this holder is not moved to another position while the flag is
        // false.
        viewholder.setIsRecyclable(false);
        // getKeys and getValues feed setText directly, with no labels added.
        viewholder.txtkeys.setText(info_dataArrayList.get(position).getKeys());
        viewholder.txtvalue.setText(info_dataArrayList.get(position).getValues());

    }

    public void setWidth(int width) {
        this.width = width;

    }
}
