/*
 * Caches the views of one live-match row: a heading, two team names with their scores and images,
 * a match name and a status line. Each is found once in the constructor and reused whenever the
 * row is rebound.
 */
package com.example.sakhi.live_scoure.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class LiveMatchHolder extends RecyclerView.ViewHolder {
    public TextView txtmatchheading, txtteam1, txtteam2, txtmatchname, txtteam1score, txtteam2score, txtstatus;
    public ImageView imgteam2,imgteam1;


    public LiveMatchHolder(View itemView) {
        super(itemView);
        // Any exception is printed and swallowed, so the holder is still built; the field that
        // failed and every field after it stay null, and binding code must tolerate that.
        try {
            this.txtmatchheading = itemView.findViewById(R.id.txtmatchheading);
            this.txtteam1 = itemView.findViewById(R.id.txtteam1);
            this.txtteam2 = itemView.findViewById(R.id.txtteam2);
            this.txtmatchname = itemView.findViewById(R.id.txtmatchname);
            this.txtteam1score = itemView.findViewById(R.id.txtteam1score);
            this.txtteam2score = itemView.findViewById(R.id.txtteam2score);
            this.txtstatus = itemView.findViewById(R.id.txtstatus);
            this.imgteam1=itemView.findViewById(R.id.imgteam1);
            this.imgteam2=itemView.findViewById(R.id.imgteam2);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
