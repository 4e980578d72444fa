/*
 * Caches the views of one batting row and styles them once according to the type argument. Type 1
 * makes the name and the five stat columns textcolor. Type 2 gives the name textcolor3 and the
 * stats textcolor2. Any other value keeps the layout's colors. The same six texts are then blanked
 * and reset to the default typeface, so each new holder starts as a plain row.
 */
package com.example.sakhi.live_scoure.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class Player_Holder extends RecyclerView.ViewHolder {
    public LinearLayout lncontent;
    public TextView txtname,
            txtoutby,
            txtrun,
            txtball,
            txt4s,
            txt6s,
            txtstrike;

    /**
     * Colors are kept as #RRGGBB strings and parsed by Color.parseColor each time they are
     * applied.
     */
    String textcolor="#000000";
    String textcolor2="#737373";
    String textcolor3="#02628E";
    String textcolor4blue="#02628E";

    /**
     * The constructor branches on its own type parameter, not on this field, which stays 0.
     */
    int type=0;

    public Player_Holder(View itemView, int type) {
        super(itemView);
        // If a view is missing, the first call on it throws a NullPointerException, which is
        // caught and printed; every later styling step is then skipped.
        try{
            lncontent=itemView.findViewById(R.id.lncontent);
            txtname=itemView.findViewById(R.id.txtname);
            txtoutby=itemView.findViewById(R.id.txtoutby);
            txtrun=itemView.findViewById(R.id.txtrun);
            txtball=itemView.findViewById(R.id.txtball);
            txt4s=itemView.findViewById(R.id.txt4s);
            txt6s=itemView.findViewById(R.id.txt6s);
            txtstrike=itemView.findViewById(R.id.txtstrike);

            // txtoutby is looked up but not recolored, cleared or reset, so it keeps its layout
            // values.
            if(type==1){
                txtname.setTextColor(Color.parseColor(textcolor));
                txtrun.setTextColor(Color.parseColor(textcolor));
                txtball.setTextColor(Color.parseColor(textcolor));
                txt4s.setTextColor(Color.parseColor(textcolor));
                txt6s.setTextColor(Color.parseColor(textcolor));
                txtstrike.setTextColor(Color.parseColor(textcolor));
            }else if(type==2){
                txtname.setTextColor(Color.parseColor(textcolor3));
                txtrun.setTextColor(Color.parseColor(textcolor2));
                txtball.setTextColor(Color.parseColor(textcolor2));
                txt4s.setTextColor(Color.parseColor(textcolor2));
                txt6s.setTextColor(Color.parseColor(textcolor2));
                txtstrike.setTextColor(Color.parseColor(textcolor2));
            }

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
