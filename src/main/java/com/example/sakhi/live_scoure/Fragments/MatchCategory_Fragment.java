/*
 * Shows a one-column list of match details for the schedule passed in through setList.
 * onViewCreated clears the list and requests entry 0, and each success or error callback then
 * requests the next entry, so only one request is in flight at a time. A successful response is
 * parsed with Gson into a CricBuzzLiveData, given its data path, match id and the schedule entry's
 * dates, and appended to matchlist, the list the adapter shows. Tapping a row opens
 * LiveMatch_Activity with that match's data path, team names and dates as extras. The requests
 * carry this fragment as their tag and are cancelled with the view.
 */
package com.example.sakhi.live_scoure.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.sakhi.live_scoure.App.AppController;
import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.activity.LiveMatch_Activity;
import com.example.sakhi.live_scoure.adapter.SchedulematchAdapter;
import com.example.sakhi.live_scoure.listener.RecyclerItemClickListener;
import com.example.sakhi.live_scoure.model.CricBuzzLiveData;
import com.example.sakhi.live_scoure.model.Schedule_Match;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Fragment that lists match details fetched one request at a time: each response, or failure,
 * triggers the request for the next schedule entry.
 */
public class MatchCategory_Fragment extends Fragment {
    View rootView;
    GridLayoutManager matchlayout;
    RecyclerView rvmatch_list;
    /**
     * Built in onViewCreated over matchlist itself, so appending to matchlist and then notifying
     * the adapter is how rows appear.
     */
    SchedulematchAdapter scheduleMatch_adapter;
    /**
     * Gets one entry per successful response, in request order. A failed response adds nothing, so
     * positions here can drift from those in scheduleList: each entry keeps the match id it
     * was asked for.
     */
    ArrayList<CricBuzzLiveData> matchlist = new ArrayList<>();
    /**
     * Replaced by setList, not filled. It is read only when the chain starts and inside the
     * callbacks, where arrayindex picks the entry.
     */
    ArrayList<Schedule_Match> scheduleList = new ArrayList<>();


    public MatchCategory_Fragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.match_calender, container, false);
        try {
            rvmatch_list = (RecyclerView) rootView.findViewById(R.id.rvmatch_list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Requests start only in onViewCreated, so entries set after that are not fetched until the
     * view is made again. The notify here redraws matchlist, not this list.
     */
    public void setList(ArrayList<Schedule_Match> scheduleList) {
        this.scheduleList = scheduleList;
        if (scheduleMatch_adapter != null) scheduleMatch_adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Span count 1 with vertical orientation gives a single column.
            matchlayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            rvmatch_list.setLayoutManager(matchlayout);
            scheduleMatch_adapter = new SchedulematchAdapter(getActivity(), matchlist);
            rvmatch_list.setAdapter(scheduleMatch_adapter);
            rvmatch_list.addOnItemTouchListener(
                    new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            try {
                                // The position indexes matchlist, the list behind the rows, not
                                // scheduleList.
                                CricBuzzLiveData data = matchlist.get(position);
                                data.getHeader().getMchState();
                                Intent intent = new Intent(getActivity(), LiveMatch_Activity.class);
                                // A row whose response had no data path does nothing when tapped.
                                if (data.getData_path() != null) {
                                    String dataPath = data.getData_path();
                                    String match_name = "";
                                    // The name stays empty unless both short names are present.
                                    // Short names "A" and "B" give "A VS B".
                                    if (data.getTeam2().getS_name() != null && data.getTeam1().getS_name() != null) {
                                        match_name = data.getTeam1().getS_name() + " VS " + data.getTeam2().getS_name();
                                    }
                                    intent.putExtra("match_data", dataPath);
                                    intent.putExtra("match_name", match_name);
                                    String date = "";
                                    // The response callback has already set startdt to
                                    // "strtdt,mnthYr". If reading it fails, the extra is sent as
                                    // an empty string.
                                    try {
                                        date = data.getHeader().getStartdt();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    intent.putExtra("series_date", date);
                                    // The same constant is sent for every row. It does not come
                                    // from the match data.
                                    intent.putExtra("series_time", "1526032800");
                                    // Carries the id this row was requested with, set in the
                                    // response callback.
                                    intent.putExtra("series_id", data.getMatchId());
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }));
            // Starts the request chain at index 0, afresh when the view is made again. With an
            // empty schedule list, no request is made.
            matchlist.clear();
            if (scheduleList.size() > 0)

                makeJsonArrayRequest(scheduleList.get(0).getMatchid(), 0);
        } catch (Exception e) {

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The chain of requests goes with the view; a new view starts it again.
        AppController.getInstance().cancelPendingRequests(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * arrayindex is the position of seriesid in scheduleList. The response uses it to copy
     * that entry's dates and to choose the next entry to request.
     */
    public void makeJsonArrayRequest(String seriesid, int arrayindex) {
        String url = "http://mapps.cricbuzz.com/cbzandroid/2.0/sch_calendar.json";
        Log.d("Url Score", url);
        // The id is appended to the match path. The body is taken as text so it can be read both
        // by Gson and by JSONObject.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "http://mapps.cricbuzz.com/cbzios/match/" + seriesid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String listResponse) {
                        try {
                            Gson gson = new Gson();
                            CricBuzzLiveData data = gson.fromJson(listResponse, CricBuzzLiveData.class);
                            // data_path is read again through JSONObject and set on the model, so
                            // the value used for navigation comes from this key. optString returns
                            // an empty string if the key is missing.
                            JSONObject o = new JSONObject(listResponse);
                            String  dataPath  = o.optString("data_path");
                            data.setData_path(dataPath);
                            // seriesid and arrayindex are captured from this call, which ties each
                            // entry to the id it was asked for.
                            data.setMatchId(seriesid);
                            String mnthyr =  scheduleList.get(arrayindex).getMnthYr();
                            String date1 =  scheduleList.get(arrayindex).getStrtdt();
                            // Overwrites the parsed start date. For example, strtdt "5" and mnthYr
                            // "Jun" give "5,Jun".
                            data.getHeader().setStartdt(date1 +","+mnthyr);
                            matchlist.add(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // load the next match, at most the first 40
                            try {
                                // Runs even when this response added nothing.
                                scheduleMatch_adapter.notifyDataSetChanged();
                                // Example: arrayindex 39 gives next 40 and stops, so at most
                                // entries 0 to 39 are requested.
                                int next = arrayindex + 1;
                                if (next < scheduleList.size() && next < 40) {
                                    makeJsonArrayRequest(scheduleList.get(next).getMatchid(), next);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every branch is empty, so each error type is handled alike.
                        if (error instanceof NetworkError) {
                        } else if (error instanceof ServerError) {
                        } else if (error instanceof AuthFailureError) {
                        } else if (error instanceof ParseError) {
                        } else if (error instanceof NoConnectionError) {
                        } else if (error instanceof TimeoutError) {
                        }
                        // a match that fails is left out; the next one is still loaded
                        int next = arrayindex + 1;
                        if (next < scheduleList.size() && next < 40) {
                            makeJsonArrayRequest(scheduleList.get(next).getMatchid(), next);
                        }
                    }
                }) {

        };
        // Added to the shared application queue, tagged with this fragment.
        AppController.getInstance().addToRequestQueue(stringRequest, this);

    }
}
