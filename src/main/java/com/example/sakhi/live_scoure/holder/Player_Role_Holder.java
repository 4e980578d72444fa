/*
 * Caches the image, name and role views of one player row.
 */
package com.example.sakhi.live_scoure.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class Player_Role_Holder extends RecyclerView.ViewHolder {
    public TextView txtplayername,txtplayer_role;
    public ImageView imgplayer;

    public Player_Role_Holder(View itemView) {
        super(itemView);

        // The explicit casts run without a try, so an id bound to another view type throws
        // ClassCastException from the constructor.
        imgplayer=(ImageView)itemView.findViewById(R.id.imgplayer);
        txtplayername=(TextView)itemView.findViewById(R.id.txtplayername);
        txtplayer_role=(TextView)itemView.findViewById(R.id.txtplayer_role);
    }
}
