/*
 * Caches the key and value TextViews of one key-value row so binding code can fill both without
 * repeated lookups.
 */
package com.example.sakhi.live_scoure.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class Info_Holder extends RecyclerView.ViewHolder {
    public TextView txtkeys,txtvalue;

    public Info_Holder(View itemView) {
        super(itemView);

        txtkeys = (TextView) itemView.findViewById(R.id.txtkeys);
        txtvalue = (TextView) itemView.findViewById(R.id.txtvalue);

    }
}
