/*
 * Binds CricBuzzLiveData entries into schedule rows held by ScheduleHolder. update_player picks a
 * series label, requests both team flags through Picasso, sets the match heading, formats the
 * start time and date, hides the status field and sets the team names. The time step and the
 * team-name step each have their own try, so a failure there keeps the fields already set. A
 * failure anywhere else ends the rest of the row. The static getDate formats a shifted millisecond
 * time with a pattern the caller supplies.
 */
package com.example.sakhi.live_scoure.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.holder.ScheduleHolder;
import com.example.sakhi.live_scoure.model.CricBuzzLiveData;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SchedulematchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    int width = 0;
    ArrayList<CricBuzzLiveData> dataArrayList;

    public SchedulematchAdapter(Context context, ArrayList<CricBuzzLiveData> dataArrayList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataArrayList = dataArrayList;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.schedule_match_item, null);

        return new ScheduleHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        try {

            update_player((ScheduleHolder) viewHolder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }


    public void update_player(final ScheduleHolder holder, final int position) {

        try {
            // A null team object throws here, before any view is touched, so the whole row is left
            // as the recycled holder had it.
            String team1Flag = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + dataArrayList.get(position).getTeam1().getId() + "_50.png";
            String team2Flag = "http://i.cricketcb.com/cbzandroid/2.0/flags/team_" + dataArrayList.get(position).getTeam2().getId() + "_50.png";
            // The label is chosen in order: getSrs, then getSeries_name, then the fixed text
            // "Unknown".
            if (dataArrayList.get(position).getSrs() != null) {
                holder.txtmatchname.setText(dataArrayList.get(position).getSrs());

            } else if(dataArrayList.get(position).getSeries_name() != null){
                holder.txtmatchname.setText(dataArrayList.get(position).getSeries_name());
            }else {
                holder.txtmatchname.setText("Unknown");

            }

            Picasso.with(context).load(team1Flag).into(holder.imgteam1);
            Picasso.with(context).load(team2Flag).into(holder.imgteam2);
            String matchHeading = dataArrayList.get(position).getHeader().getMatch_desc();

            if (matchHeading != null) {
                holder.txtmatchheading.setText(matchHeading);

            }

            try {
                // The start time must be a millisecond count; a null or non-numeric value throws
                // and is caught below, so the time and date stay unset.
                long datetime=Long.parseLong(dataArrayList.get(position).getHeader().getStartTime());

                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());

                // Formatting in UTC ignores the device zone: a value of 3600000 gives "01:00 AM"
                // in an English locale.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = sdf.format(new Date(datetime));

                String day=dataArrayList.get(position).getHeader().getStartdt();
                holder.txtteam1score.setText(time);
                holder.txtdate.setText(day);

            }catch (Exception e)
            {
                e.printStackTrace();
            }
            // Schedule rows never show the status field.
            holder.txtstatus.setVisibility(View.GONE);
          try {
              holder.txtteam1.setText(dataArrayList.get(position).getTeam1().getName());
              holder.txtteam2.setText(dataArrayList.get(position).getTeam2().getName());
          }catch (Exception e){
              e.printStackTrace();
          }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Formats the time shifted by a fixed offset with the given pattern
    public static String getDate(Long dateInMillis,String pattern) {
        // The pattern uses the default locale and time zone. A null dateInMillis throws on
        // unboxing. The whole Calendar is logged at error level under the tag "date".
        SimpleDateFormat timeFormatter = new SimpleDateFormat(pattern);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateInMillis + 2160000000L);
        Log.e("date",cal.toString());
        return timeFormatter.format(cal.getTime());
    }
}
