/*
 * Caches the name, score and over TextViews of a fall-of-wicket row when the holder is created.
 */
package com.example.sakhi.live_scoure.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class Fall_Of_Wicket_Holder extends RecyclerView.ViewHolder{
    public TextView txtname,txtscore,txtover;

    public Fall_Of_Wicket_Holder(View itemView) {
        super(itemView);

        // These casts run outside any try, so an id bound to a view that is not a TextView throws
        // from the constructor.
        txtname = (TextView) itemView.findViewById(R.id.txtname);
        txtscore = (TextView) itemView.findViewById(R.id.txtscore);
        txtover = (TextView) itemView.findViewById(R.id.txtover);
    }
}
