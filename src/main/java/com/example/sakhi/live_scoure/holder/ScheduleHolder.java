/*
 * Caches the views of one scheduled-match row: the same heading, team, score, image and status
 * views as a live-match row, plus a date TextView. Each is found once at construction.
 */
package com.example.sakhi.live_scoure.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class ScheduleHolder extends RecyclerView.ViewHolder {
    public TextView txtmatchheading, txtteam1, txtteam2, txtmatchname, txtteam1score, txtteam2score, txtstatus,txtdate;
    public ImageView imgteam2,imgteam1;


    public ScheduleHolder(View itemView) {
        super(itemView);
        // Exceptions are printed and swallowed, so a failed lookup leaves that field and every
        // later one null instead of stopping construction.
        try {
            this.txtmatchheading = itemView.findViewById(R.id.txtmatchheading);
            this.txtteam1 = itemView.findViewById(R.id.txtteam1);
            this.txtteam2 = itemView.findViewById(R.id.txtteam2);
            this.txtmatchname = itemView.findViewById(R.id.txtmatchname);
            this.txtteam1score = itemView.findViewById(R.id.txtteam1score);
            this.txtteam2score = itemView.findViewById(R.id.txtteam2score);
            this.txtstatus = itemView.findViewById(R.id.txtstatus);
            this.txtdate=itemView.findViewById(R.id.txtdate);
            this.imgteam1=itemView.findViewById(R.id.imgteam1);
            this.imgteam2=itemView.findViewById(R.id.imgteam2);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
