/*
 * Holds the events, baalno and commentary TextViews of a RecyclerView row, found once at
 * construction so binding code can set them without searching the view tree again.
 */
package com.example.sakhi.live_scoure.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.sakhi.live_scoure.R;

public class CommentHolder extends RecyclerView.ViewHolder {
    public TextView events,baalno,commentary;




    public CommentHolder(View itemView) {
        super(itemView);
        try{
            events=itemView.findViewById(R.id.events);
            baalno=itemView.findViewById(R.id.baalno);
            commentary=itemView.findViewById(R.id.commentary);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
