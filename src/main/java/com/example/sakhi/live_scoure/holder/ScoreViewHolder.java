/*
 * Caches the views of one innings block. These are a heading layout with the innings name, score
 * heading and image; the total, extras and yet-to-bat texts; a content layout; and three nested
 * RecyclerViews for batting, bowling and fall-of-wicket rows. Lookups happen once here, so binding
 * only has to fill them.
 */
package com.example.sakhi.live_scoure.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class ScoreViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView rv_batting, rv_balling,rv_fallwicket;
    public TextView txtinningname, txttotal, txtextra, txtscoreheading,txtyettobat;
    public RelativeLayout rlheading;
    public LinearLayout lncontent;
    public ImageView imginning;


    public ScoreViewHolder(View itemView) {
        super(itemView);


        this.rlheading = (RelativeLayout) itemView.findViewById(R.id.rlheading);
        this.txtinningname = (TextView) itemView.findViewById(R.id.txtinningname);
        this.txtscoreheading = (TextView) itemView.findViewById(R.id.txtscoreheading);
        this.txtextra=itemView.findViewById(R.id.txtextra);
        this.txttotal=itemView.findViewById(R.id.txttotal);
        this.txtyettobat=itemView.findViewById(R.id.txtyettobat);

        this.imginning=itemView.findViewById(R.id.imginning);

        // A RecyclerView shows nothing until it has both a layout manager and an adapter, and
        // neither is set here.
        this.rv_batting = (RecyclerView) itemView.findViewById(R.id.rv_batting);
        this.rv_balling = (RecyclerView) itemView.findViewById(R.id.rv_balling);
        this.rv_fallwicket = (RecyclerView) itemView.findViewById(R.id.rv_fallwicket);
        this.lncontent=itemView.findViewById(R.id.lncontent);

    }
}
