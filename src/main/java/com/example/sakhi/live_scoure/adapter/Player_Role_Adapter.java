/*
 * Shows a squad list in a RecyclerView. Each row inflates squade_item into a Player_Role_Holder,
 * and update_player loads the player's face image and sets the name and role text. The constructor
 * stores the list reference and the type value. Errors during binding are printed and swallowed.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.App.CircleTransform;
import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.Player_Role_Holder;
import com.example.sakhi.live_scoure.model.Player_Role;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Player_Role_Adapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    int width = 0;
    ArrayList<Player_Role> playerdetailArrayList;
    int type = 0;

    public Player_Role_Adapter(Context context, ArrayList<Player_Role> playerdetailArrayList, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.playerdetailArrayList = playerdetailArrayList;
        this.type = type;


    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.squade_item, null);
        return new Player_Role_Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {


            // The cast relies on onCreateViewHolder only creating Player_Role_Holder rows. The
            // catch keeps one failed bind from stopping the rest of the list.
            update_player((Player_Role_Holder) holder, position);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return playerdetailArrayList.size();
    }


    public void update_player(Player_Role_Holder holder, int position) {

        // Appends the player's image field to a fixed face-image base path, so a null image gives
        // a path ending in the text null.
        String image = "http://i.cricketcb.com/stats/img/faceImages/" + playerdetailArrayList.get(position).getImage();

        // The user drawable shows until the download completes, and the loaded image passes
        // through CircleTransform before it is set on imgplayer.
        Picasso.with(context).load(image)
                .placeholder(R.drawable.user).transform(new CircleTransform())
                .into(holder.imgplayer);

        holder.txtplayername.setText(playerdetailArrayList.get(position).getF_name());
        holder.txtplayer_role.setText(playerdetailArrayList.get(position).getRole());

    }

}
