/*
 * Loads the news index once per view and lists it. onCreateView builds the loading dialog and
 * finds the list and no-data views. onViewCreated then binds a ListAdapter_lastestnews made from
 * this fragment and starts the request, and the Volley listeners refill live_data_list and switch
 * the no-data text. The request is tagged with the fragment itself, and that tag is what lets
 * onDestroyView cancel it.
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
import com.example.sakhi.live_scoure.adapter.ListAdapter_lastestnews;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * NEWS tab: one row per item of the news index, showing its headline and intro.
 */
public class Lastestnews extends Fragment {
    private String urlJsonArry = "http://mapps.cricbuzz.com/cricbuzz-android/news/index";
    View rootView;
    public ListAdapter_lastestnews listAdapter;
    private ProgressDialog pDialog;
    TextView txtnodata;
    /**
     * Kept on the fragment, not on the view, so it outlives onDestroyView; each successful reply
     * clears it before refilling it.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<Constants>();
    ListView mListView;

    public Lastestnews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lastestnews, container, false);
        // A failure here is only printed and leaves the field null; onViewCreated then fails on
        // mListView, and its catch stops the request from being sent.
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
            // The adapter must exist before the request is sent, because the success listener
            // calls notifyDataSetChanged on it.
            listAdapter = new ListAdapter_lastestnews(this);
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
        StringRequest stringRequest = new StringRequest(Request.Method.GET, urlJsonArry, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Cleared first, so a second load replaces the rows instead of appending to
                    // them.
                    live_data_list.clear();
                    Log.e("response", response);
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getJSONObject throws on an element that is not an object, which ends the
                        // loop and keeps the rows already added; optString gives an empty string
                        // for a missing key.
                        JSONObject news = jsonArray.getJSONObject(i);
                        Constants constants = new Constants();
                        constants.headline = news.optString("headline");
                        constants.intro = news.optString("intro");
                        live_data_list.add(constants);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block also runs after a parse failure, so the dialog always
                    // closes and the no-data text follows the row count: a reply of [] gives 0
                    // rows and shows it, and three objects give three rows and hide it.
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
                // The list is left as it was, so rows from an earlier load stay behind the no-data
                // text.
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
