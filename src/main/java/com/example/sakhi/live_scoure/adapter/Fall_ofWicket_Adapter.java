/*
 * Lists fall-of-wicket entries (Fow) in a RecyclerView, one fallwicket_item row each.
 * onBindViewHolder casts the holder to Fall_Of_Wicket_Holder and hands off to update_player. That
 * method shows the entry's name and over, plus a score made from the run count, a dash and the
 * wicket number.
 */
package com.example.sakhi.live_scoure.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.Fall_Of_Wicket_Holder;
import com.example.sakhi.live_scoure.model.Fow;

import java.util.List;

public class Fall_ofWicket_Adapter extends RecyclerView.Adapter {

    Context context;
    List<Fow> fowList;
    int width = 0;
    int type = 0;

    public Fall_ofWicket_Adapter(Context context, List<Fow> fowList, int type) {
        this.context = context;
        this.fowList = fowList;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        @SuppressLint({"InflateParams", "RtlHardcoded"}) View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fallwicket_item, null);

        return new Fall_Of_Wicket_Holder(v);
    }

    @Override
    public int getItemCount() {
        return fowList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception during binding is printed and the row is left as it was.
        try {

            update_player((Fall_Of_Wicket_Holder) holder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update_player(Fall_Of_Wicket_Holder viewholder, final int position) {
        // The holder is not reused while this is false, so each row keeps its own bound text.
        viewholder.setIsRecyclable(false);
        viewholder.txtname.setText(fowList.get(position).getName());
        viewholder.txtover.setText(fowList.get(position).getOvernbr());
        // A run of "120" and a wicket number of "3" show as "120-3". The concatenation yields a
        // String whatever the getters return.
        viewholder.txtscore.setText(fowList.get(position).getRun() + "-" + fowList.get(position).getWicketnbr());


    }

    public void setWidth(int width) {
        this.width = width;

    }
}
