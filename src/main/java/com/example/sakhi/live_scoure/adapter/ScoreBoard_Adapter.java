/*
 * Shows one expandable card per innings, each with nested lists of batsmen, bowlers and fall of
 * wickets. For each row, update_player first copies player names into those lists through setname,
 * then builds the score and extras text and the innings title. It then gives each nested
 * RecyclerView its own layout manager and a new child adapter. Each Innings carries a visible flag
 * that this adapter reads and writes. Tapping a heading expands that innings, collapses the
 * others, and rebinds every row.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.ScoreViewHolder;
import com.example.sakhi.live_scoure.model.Fow;
import com.example.sakhi.live_scoure.model.Innings;

import java.util.ArrayList;
import java.util.List;

public class ScoreBoard_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;

    int width = 0;
    ArrayList<Innings> inningsList;
    int type = 0;

    public ScoreBoard_Adapter(Context context, ArrayList<Innings> inningsList) {
        this.context = context;
        this.inningsList = inningsList;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attach set to false applies the root layout params from the XML
        // while leaving RecyclerView to attach the view.
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.score_main_item, viewGroup, false);

        return new ScoreViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {

            update_player((ScoreViewHolder) viewHolder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return inningsList.size();
    }


    public void update_player(final ScoreViewHolder holder, final int position) {

        try {
            final Innings ingsdata = inningsList.get(position);
            if (ingsdata != null) {
                // Names must be filled in before the child adapters are built below. A null
                // batsmen or bowlers list throws here, and the outer catch skips the rest of the
                // row.
                setname(ingsdata);
                // With 150 runs, 3 wickets, 20.0 overs and a getRurrate of 7.5, this reads
                // "150-3(20.0)  CRC 7.5".
                String total = ingsdata.getTotal().getRuns() + "-" + ingsdata.getTotal().getWickets() + "(" + ingsdata.getTotal().getOvers() + ")  CRC " + ingsdata.getTotal().getRurrate();
                holder.txttotal.setText(total);
                String extra;

                    if (ingsdata.getExtras() != null) {
                        // With total 12, byes 1, leg byes 2, wides 5, no balls 3 and penalty 1,
                        // this reads "12 b 1,lb2,w5,nb3,p1".
                        extra = ingsdata.getExtras().getTotal() + " b "
                                + ingsdata.getExtras().getByes() + ",lb" + ingsdata.getExtras().getLegByes() + ",w"
                                + ingsdata.getExtras().getWideBalls() + ",nb" + ingsdata.getExtras().getNoBalls() + ",p"
                                + ingsdata.getExtras().getPenalty();
                    } else {

                        extra="0 b 0, lb 0,w 0,nb 0, p 0";

                    }

                holder.txtextra.setText(extra);

                String nextBatsman = ingsdata.getNextbatsman();

                // A null next-batsman value shows nothing. Only an empty value shows "No One to
                // Bat".
                if(nextBatsman!=null){
                    if(!nextBatsman.isEmpty()){

                        holder.txtyettobat.setText(nextBatsman);
                    }else {

                        holder.txtyettobat.setText("No One to Bat");
                    }
                } else {
                    // The empty text clears a value left on a recycled holder.
                    holder.txtyettobat.setText("");
                }

                String name = "";
                // The suffix comes from the list index: 0 to 2 have fixed words, and larger
                // indexes use "th", so index 3 gives " 4th inning".
                if (position == 2) {
                    name = " 3rd inning";


                } else if (position == 1) {
                    name = " 2nd inning";


                } else if (position == 0) {
                    name = " 1st inning";


                }else if(position>2){

                    name=" "+(position+1)+"th inning";
                }
                holder.txtinningname.setText(ingsdata.getBattingteam() + name);
                String totaldata = ingsdata.getTotal().getRuns() + "-" + ingsdata.getTotal().getWickets() + "(" + ingsdata.getTotal().getOvers() + ")";
                holder.txtscoreheading.setText(totaldata);

                // Three managers are needed because one LayoutManager cannot be attached to more
                // than one RecyclerView.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
                GridLayoutManager layoutManager_A = new GridLayoutManager(context, 1);
                GridLayoutManager layoutManager_B = new GridLayoutManager(context, 1);
                holder.rv_batting.setLayoutManager(layoutManager);
                // New child adapters are built on every bind, so the nested lists always show this
                // innings' data. The numbers 1 and 2 are passed through to the child holders.
                Score_Board_BattingAdapter score_board_battingAdapter = new Score_Board_BattingAdapter(context, ingsdata.getBatsmen(), 1);
                holder.rv_batting.setAdapter(score_board_battingAdapter);
                ScoreBoard_balling_Adapter score_board_ballingAdapter = new ScoreBoard_balling_Adapter(context, ingsdata.getBowlers(), 2);
                holder.rv_balling.setAdapter(score_board_ballingAdapter);
                holder.rv_balling.setLayoutManager(layoutManager_A);
                holder.rv_fallwicket.setLayoutManager(layoutManager_B);
                // A null fall-of-wickets list leaves the list empty.
                if (ingsdata.getFow() != null) {
                    Fall_ofWicket_Adapter fall_ofWicket_adapter = new Fall_ofWicket_Adapter(context, ingsdata.getFow(), 1);
                    holder.rv_fallwicket.setAdapter(fall_ofWicket_adapter);
                } else {
                    // Clearing the adapter stops a recycled holder from showing the previous
                    // innings' wickets.
                    holder.rv_fallwicket.setAdapter(null);
                }

                // An expanded innings shows its content with the highlight colours and icon. A
                // collapsed one hides the content and uses the plain colours.
                if (inningsList.get(position).isVisible()) {
                    holder.lncontent.setVisibility(View.VISIBLE);
                    holder.rlheading.setBackgroundColor(Color.parseColor("#4BC999"));
                    holder.imginning.setImageResource(R.drawable.drop_down_white);

                    holder.txtscoreheading.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.txtinningname.setTextColor(Color.parseColor("#FFFFFF"));
                }else {

                    holder.lncontent.setVisibility(View.GONE);
                    holder.rlheading.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imginning.setImageResource(R.drawable.drop_down_grey);
                    holder.txtscoreheading.setTextColor(Color.parseColor("#000000"));
                    holder.txtinningname.setTextColor(Color.parseColor("#000000"));
                }

                // The listener captures this bind's position, which stays correct because every
                // tap rebinds all rows.
                holder.rlheading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            // Clearing every flag first leaves at most one innings expanded.
                            for (int i=0;i<inningsList.size();i++){
                                inningsList.get(i).setVisible(false);
                            }
                            if(inningsList.get(position).isVisible()){
                                inningsList.get(position).setVisible(false);
                            }else {
                                inningsList.get(position).setVisible(true);
                            }
                            // A full rebind lets the previously expanded card redraw itself
                            // collapsed.
                            notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fills in player names for batsmen, bowlers and fall of wickets from the innings' player list
    public void setname(final Innings inning) {
        // Each entry's trimmed id is compared case-insensitively with every trimmed player id in
        // the innings' player list. When ids repeat, the last match sets the name. Entries with no
        // match keep their current name. The names are written into the shared model objects, so
        // the child adapters see them.
        List<ScoreBoard_baller> bowler = inning.getBowlers();
        List<Btasman_ScoreBoard> batsman = inning.getBatsmen();
        List<Fow> fow = inning.getFow();
        for (int i = 0; i < batsman.size(); i++) {
            String id = batsman.get(i).getBatsmanId().trim();
            for (int j = 0; j < inning.getPlayerdetailList().size(); j++) {
                String id2 = inning.getPlayerdetailList().get(j).getId().trim();
                if (id.equalsIgnoreCase(id2)) {
                    batsman.get(i).setName(inning.getPlayerdetailList().get(j).getName());
                }
            }
        }
        for (int i = 0; i < bowler.size(); i++) {
            String id = bowler.get(i).getBowlerId().trim();
            for (int j = 0; j < inning.getPlayerdetailList().size(); j++) {
                String id2 = inning.getPlayerdetailList().get(j).getId().trim();
                if (id.equalsIgnoreCase(id2)) {
                    bowler.get(i).setName(inning.getPlayerdetailList().get(j).getName());
                }
            }
        }
        // Only the fall-of-wickets list may be null here; the batsmen and bowlers loops have no
        // such check.
        if (fow != null) {
            for (int i = 0; i < fow.size(); i++) {
                String id = fow.get(i).getOutBatsmanId().trim();
                for (int j = 0; j < inning.getPlayerdetailList().size(); j++) {
                    String id2 = inning.getPlayerdetailList().get(j).getId().trim();
                    if (id.equalsIgnoreCase(id2)) {
                        fow.get(i).setName(inning.getPlayerdetailList().get(j).getName());
                    }
                }
            }
        }
    }



    public void setWidth(int width) {
        this.width = width;
    }
}
