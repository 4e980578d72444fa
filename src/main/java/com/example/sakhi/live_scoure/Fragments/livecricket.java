/*
 * Lists the matches in progress. onViewCreated binds a ListAdapter to this fragment and starts one
 * request, and Gson binds each element of the JSON array in the reply to a CricBuzzLiveData. Each
 * match is then flattened into a Constants row, which copies header, team and miniscore values
 * only where those parts exist, and the adapter is refreshed. The fragment is the request's tag,
 * so onDestroyView cancels a pending reply along with the view.
 */
package com.example.sakhi.live_scoure.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.sakhi.live_scoure.App.AppController;
import com.example.sakhi.live_scoure.App.Constants;
import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.adapter.ListAdapter;
import com.example.sakhi.live_scoure.model.CricBuzzLiveData;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * LIVE tab: the current-matches feed as a ListView, one Constants per match; a row tap opens
 * full_scoreboard (ListAdapter does that).
 */
public class livecricket extends Fragment {
    View rootView;
    ListView mListView;
    ListAdapter listAdapter;
    TextView txtnodata;
    private ProgressDialog pDialog;
    /**
     * Lives as long as the fragment, and each successful reply rebuilds it from scratch.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<Constants>();

    public livecricket() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.livecricket, container, false);
        try {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");
            mListView = (ListView) rootView.findViewById(R.id.listview);
            txtnodata = (TextView) rootView.findViewById(R.id.txtnodata);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Created before the request, so the success listener always has an adapter to notify.
            listAdapter = new ListAdapter(this);
            mListView.setAdapter(listAdapter);
            makeJsonArrayRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply still pending would reach a view, and maybe a host, that is gone: its request
        // goes with the view, and so does the dialog; a new view asks again.
        AppController.getInstance().cancelPendingRequests(this);
        pDialog.dismiss();
    }

    public void makeJsonArrayRequest() {
        pDialog.show();
        // The reply must be a JSON array at the top level; anything else makes new JSONArray
        // throw, which gives 0 rows and the no-data text.
        String uri = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, uri, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Cleared first: a second load replaces the rows, and a reply that fails
                    // partway leaves only the rows built before the failure.
                    live_data_list.clear();
                    Log.e("response", response);
                    JSONArray jsonArray = new JSONArray(response);
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into JSON text for Gson; a malformed element
                        // throws and ends the loop, and the catch keeps the rows built so far.
                        CricBuzzLiveData data = gson.fromJson(jsonArray.get(i).toString(), CricBuzzLiveData.class);
                        Constants constants = new Constants();
                        // matchId and datapath are copied for every match without a null check, so
                        // they are null when the element lacks them.
                        constants.matchId = data.getMatchId();
                        constants.datapath = data.getDatapath();
                        // ListAdapter calls srs.length(), so it is never left null.
                        if (data.getSrs() != null) {
                            constants.srs = data.getSrs();
                        } else if (data.getSeries_name() != null) {
                            constants.srs = data.getSeries_name();
                        } else {
                            constants.srs = "";
                        }
                        // Header, teams and miniscore are each optional, and a missing part leaves
                        // its fields null: for a match with both teams but no miniscore, names and
                        // ids are set while overs and both scores stay null.
                        if (data.getHeader() != null) {
                            constants.TW = data.getHeader().getTW();
                            constants.decisn = data.getHeader().getDecisn();
                            constants.mchState = data.getHeader().getMchState();
                            constants.status = data.getHeader().getStatus();
                            constants.mnum = data.getHeader().getMnum();
                            constants.type = data.getHeader().getType();
                            constants.vcity = data.getHeader().getVcity();
                            constants.vcountry = data.getHeader().getVcountry();
                            constants.stTme = data.getHeader().getStTme();
                            constants.mchDesc = data.getHeader().getMchDesc();
                        }
                        if (data.getTeam1() != null) {
                            constants.team1_fName = data.getTeam1().getName();
                            constants.team1_sName = data.getTeam1().getSName();
                            constants.team1_id = data.getTeam1().getId();
                        }
                        if (data.getTeam2() != null) {
                            constants.team2_fName = data.getTeam2().getName();
                            constants.team2_sName = data.getTeam2().getSName();
                            constants.team2_id = data.getTeam2().getId();
                        }
                        if (data.getMiniscore() != null) {
                            constants.overs = data.getMiniscore().getOvers();
                            constants.batteamscore = data.getMiniscore().getBatteamscore();
                            constants.bowlteamscore = data.getMiniscore().getBowlteamscore();
                            constants.batteamid = data.getMiniscore().getBatteamid();
                            constants.bowlteamid = data.getMiniscore().getBowlteamid();
                        }
                        live_data_list.add(constants);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success and after a parse failure alike: the dialog closes, the
                    // adapter redraws, and the no-data text shows only for 0 rows.
                    pDialog.hide();
                    listAdapter.notifyDataSetChanged();
                    if (live_data_list.size() <= 0) {
                        txtnodata.setVisibility(View.VISIBLE);
                    } else {
                        txtnodata.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure keeps the earlier rows and shows the no-data text over them.
                String errorMessage = AppController.errorMessage(error);
                txtnodata.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), errorMessage + "income", Toast.LENGTH_LONG).show();
                pDialog.hide();
            }
        }) {
        };

        // Adding String request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, this);
    }
}
