/*
 * Shows the bowling figures of one innings from a match scorecard. onViewCreated reads the match's
 * data path from the arguments and starts one request. The success listener walks Innings, then
 * "4", then bowlers, turns each bowler into a Constants row in bowling_data_list and refreshes
 * bowl_ining4_Adapter. The error listener shows the no-data text and a toast. Requests are tagged
 * with the fragment, so onDestroyView can cancel them.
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
import com.example.sakhi.live_scoure.adapter.bowl_ining4_Adapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The bowlers of the fourth innings of one match; the match path comes from the "match_data"
 * argument.
 */
public class bat_bowl_ining_4 extends Fragment {
    View rootView;
    ListView mListView;
    bowl_ining4_Adapter bowlAdapter;
    TextView txtnodata;
    public ProgressDialog pDialog;
    /**
     * Set only from the "match_data" argument, and pasted into the scorecard path exactly as it
     * arrives.
     */
    String datapath;
    public ArrayList<Constants> bowling_data_list = new ArrayList<Constants>();

    public bat_bowl_ining_4() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bat_bowl_ining_4, container, false);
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
            bowlAdapter = new bowl_ining4_Adapter(this);
            mListView.setAdapter(bowlAdapter);
            // Without arguments getArguments() returns null; the exception is caught and no
            // request is sent, and the adapter, already set, keeps the list empty.
            datapath = getArguments().getString("match_data");
            makeJsonObjectRequest();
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

    public void makeJsonObjectRequest() {
        pDialog.show();
        // datapath sits directly before "scorecard.json", so it must end with its own separator: a
        // path p/q/ gives …/match/p/q/scorecard.json, while a null datapath puts the text null
        // into the path.
        String url = "http://synd.cricbuzz.com/iphone/3.0/match/" + datapath + "scorecard.json";
        Log.d("Url Score", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Cleared before parsing, so a reply that throws leaves an empty or partial
                    // list rather than the previous bowlers.
                    bowling_data_list.clear();
                    JSONObject json = new JSONObject(response);
                    // A scorecard without a fourth innings throws here and ends with the no-data
                    // text.
                    JSONArray bowlers = json.getJSONObject("Innings").getJSONObject("4").getJSONArray("bowlers");
                    for (int i = 0; i < bowlers.length(); i++) {
                        JSONObject bowler = bowlers.getJSONObject(i);
                        Constants constants = new Constants();
                        constants.bowlerId = bowler.optString("bowlerId");
                        // Some JSON keys differ from the field names (over, wicket); optString
                        // turns a numeric value into its text and a missing key into an empty
                        // string.
                        constants.bowler_over = bowler.optString("over");
                        constants.maiden = bowler.optString("maiden");
                        constants.run = bowler.optString("run");
                        constants.bowler_wicket = bowler.optString("wicket");
                        constants.noball = bowler.optString("noball");
                        constants.wideball = bowler.optString("wideball");
                        bowling_data_list.add(constants);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs whether or not parsing threw, so the dialog always closes; 0 bowlers
                    // shows the no-data text, and any positive count hides it.
                    pDialog.hide();
                    bowlAdapter.notifyDataSetChanged();
                    if (bowling_data_list.size() <= 0) {
                        txtnodata.setVisibility(View.VISIBLE);
                    } else {
                        txtnodata.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request does not clear the list, so bowlers from an earlier load stay
                // behind the no-data text.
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
