package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.Player_Holder;
import com.example.sakhi.live_scoure.model.SessionData;

import java.util.ArrayList;

/**
 * Fills batting rows from SessionData.Playerdetail entries using the batting-item layout and
 * Player_Holder, passing the constructor's type on to each holder. onBindViewHolder casts the
 * holder and calls update_player. Any exception there, such as a bad cast or a missing entry, is
 * printed and that row is left unbound.
 */
public class Session_batting_adapter extends RecyclerView.Adapter {
    Context context;
    LayoutInflater inflater;
    int width = 0;
    ArrayList<SessionData.Playerdetail> playerdetailArrayList;
    int type = 0;

    public Session_batting_adapter(Context context, ArrayList<SessionData.Playerdetail> playerdetailArrayList, int type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.playerdetailArrayList = playerdetailArrayList;
        this.type = type;

    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.batting_item_layout, null);

        // Every holder gets the same type, fixed when the adapter is created.
        return new Player_Holder(layout, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {

            update_player((Player_Holder) viewHolder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return playerdetailArrayList.size();
    }


    public void update_player(final Player_Holder holder, final int position) {
      // A true player state appends " *" to the name, and a false one shows the name alone.
      if(playerdetailArrayList.get(position).getPlayerstate()){
          holder.txtname.setText( playerdetailArrayList.get(position).getName()+" *");
      }  else {
          holder.txtname.setText(playerdetailArrayList.get(position).getName());

      }

        // Runs, balls, fours, sixes and getStrickrate fill the columns in the same order as the
        // layout.
        holder.txtrun.setText(playerdetailArrayList.get(position).getRun());
        holder.txtball.setText(playerdetailArrayList.get(position).getBall());
        holder.txt4s.setText(playerdetailArrayList.get(position).getFour());
        holder.txt6s.setText(playerdetailArrayList.get(position).getSix());
        holder.txtstrike.setText(playerdetailArrayList.get(position).getStrickrate());
    }

}
