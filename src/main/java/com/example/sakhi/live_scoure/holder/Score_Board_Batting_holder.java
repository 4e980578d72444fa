/*
 * Caches the views of one scoreboard batting row and resets six of them to empty text and the
 * default typeface, so each new holder starts plain before binding. Unlike Player_Holder, the type
 * argument applies no colors.
 */
package com.example.sakhi.live_scoure.holder;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class Score_Board_Batting_holder extends RecyclerView.ViewHolder {
    public LinearLayout lncontent;
    public TextView txtname,
            txtoutby,
            txtrun,
            txtball,
            txt4s,
            txt6s,
            txtstrike;

    /**
     * The constructor never assigns this field; the type parameter is accepted but not read.
     */
    int type=0;

    public Score_Board_Batting_holder(View itemView, int type) {
        super(itemView);


        // A missing view makes a later setText throw; the exception is caught and printed, the
        // remaining resets are skipped, and the holder is still returned.
        try{
            lncontent=itemView.findViewById(R.id.lncontent);

            txtname=itemView.findViewById(R.id.txtname);
            txtoutby=itemView.findViewById(R.id.txtoutby);
            txtrun=itemView.findViewById(R.id.txtrun);
            txtball=itemView.findViewById(R.id.txtball);
            txt4s=itemView.findViewById(R.id.txt4s);
            txt6s=itemView.findViewById(R.id.txt6s);
            txtstrike=itemView.findViewById(R.id.txtstrike);

            // txtoutby is looked up but not cleared, so it keeps the layout's text and typeface.
            txtname.setText("");
            txtrun.setText("");
            txtball.setText("");
            txt4s.setText("");
            txt6s.setText("");
            txtstrike.setText("");

            txtname.setTypeface(Typeface.DEFAULT);
            txtrun.setTypeface(Typeface.DEFAULT);
            txtball.setTypeface(Typeface.DEFAULT);
            txt4s.setTypeface(Typeface.DEFAULT);
            txt6s.setTypeface(Typeface.DEFAULT);
            txtstrike.setTypeface(Typeface.DEFAULT);

        }catch (Exception e){
            e.printStackTrace();
        }



    }
}
