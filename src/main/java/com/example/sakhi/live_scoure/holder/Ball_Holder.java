/*
 * Holds the txtball TextView of a RecyclerView row, looked up once when the holder is built.
 */
package com.example.sakhi.live_scoure.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class Ball_Holder extends  RecyclerView.ViewHolder  {
    public TextView txtball;


    public Ball_Holder(View itemView) {
        super(itemView);
        try{
            // Any exception here is printed and swallowed, leaving txtball null.
            txtball=itemView.findViewById(R.id.txtball);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
