/*
 * Shows Commline entries in a RecyclerView, one coments_live row each, through CommentHolder.
 * onBindViewHolder casts the holder and calls update_player. That method labels the event and ball
 * number, shows the commentary text, and hides the commentary view when an entry has none. The
 * list is held by reference, so the count tracks its size.
 */
package com.example.sakhi.live_scoure.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.CommentHolder;
import com.example.sakhi.live_scoure.model.Commline;

import java.util.ArrayList;

public class ListAdapter_comment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ArrayList<Commline> commenteryArrayList;

    Context context;

    public ListAdapter_comment(ArrayList<Commline> commenteryArrayList, Context context) {
        this.commenteryArrayList = commenteryArrayList;
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null root means the row root's layout_ attributes are not applied by
        // the parent.
        @SuppressLint({"InflateParams", "RtlHardcoded"}) View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.coments_live, null);

        return new CommentHolder(v);
    }

    @Override
    public int getItemCount() {
        return commenteryArrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Any exception while binding is printed, and that row stays as inflated.
        try {

            update_player((CommentHolder) holder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update_player(final CommentHolder viewholder, final int position) {

        // This holder is not recycled while the flag is false, so skipping a null field leaves the
        // layout's own text rather than another entry's.
        viewholder.setIsRecyclable(false);
        if (commenteryArrayList.get(position).getEvent() != null) {
            // An event of "FOUR" shows as "Events: FOUR".
            viewholder.events.setText("Events: " + commenteryArrayList.get(position).getEvent());
        }
        if (commenteryArrayList.get(position).getBallno() != null) {
            // The ball number gets the "BallNo: " label in the same way.
            viewholder.baalno.setText("BallNo: " + commenteryArrayList.get(position).getBallno());
        }
        // A null commentary hides the view. Nothing here sets it visible again.
        if (commenteryArrayList.get(position).getCommtxt() != null) {

            viewholder.commentary.setText(commenteryArrayList.get(position).getCommtxt());
        } else
            viewholder.commentary.setVisibility(View.GONE);

    }





}
