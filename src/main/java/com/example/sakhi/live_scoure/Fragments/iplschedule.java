/*
 * Fetches the schedule calendar and passes it on rather than listing it here. Gson binds each
 * array element to a Schedule_Match. Once parsing ends, whether it succeeded or not, a new
 * MatchCategory_Fragment holding that list replaces whatever fills R.id.container in this
 * fragment's child manager. The error listener shows only the no-data text and a toast, so it
 * places no child. Requests carry the fragment as their tag, to match the cancel in onDestroyView.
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.sakhi.live_scoure.App.AppController;
import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.model.Schedule_Match;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * SCHEDULE tab: loads the schedule calendar, then shows a MatchCategory_Fragment given that list,
 * which loads each match in turn.
 */
public class iplschedule extends Fragment {
    View rootView;
    TextView txtnodata;
    private ProgressDialog pDialog;
    /**
     * Replaced on every reply rather than cleared, so a list already handed to an earlier
     * MatchCategory_Fragment never changes under it.
     */
    ArrayList<Schedule_Match> scheduleList = new ArrayList<>();

    public iplschedule() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.iplschedule, container, false);
        try {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");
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
        String url = "http://mapps.cricbuzz.com/cbzandroid/2.0/sch_calendar.json";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A new list rather than clear(): the previous MatchCategory_Fragment keeps
                    // its own list untouched until it is replaced.
                    scheduleList = new ArrayList<>();
                    Log.e("response", response);
                    JSONArray jsonArray = new JSONArray(response);
                    Gson gson = new Gson();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // toString turns the element back into JSON text for Gson; an element that
                        // Gson cannot bind to Schedule_Match throws, ends the loop and keeps only
                        // the matches before it.
                        Schedule_Match schedule_match = gson.fromJson(jsonArray.get(i).toString(), Schedule_Match.class);
                        scheduleList.add(schedule_match);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    pDialog.hide();
                    // The child fragment is placed even when the list is empty, for example after
                    // a parse failure, and then receives zero matches.
                    if (scheduleList.size() <= 0) {
                        txtnodata.setVisibility(View.VISIBLE);
                    } else {
                        txtnodata.setVisibility(View.GONE);
                    }
                    try {
                        // The list is set before the fragment is shown: its requests start in its
                        // onViewCreated.
                        MatchCategory_Fragment matchCategory_fragment = new MatchCategory_Fragment();
                        matchCategory_fragment.setList(scheduleList);
                        // replace removes the child shown by an earlier reply; commit throws
                        // IllegalStateException once the host's state is saved, and the catch
                        // absorbs that.
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.container, matchCategory_fragment)
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This path places no child fragment, so the container keeps whatever it showed
                // before.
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
