/*
 * Fetches the current-matches feed as one JSON array, turns each element into a CricBuzzLiveData
 * with Gson, shows them in a one-column list and opens LiveMatch_Activity for a tapped row. The
 * fragment and its LiveMatchAdapter share one matchList, so the response handler refills that list
 * in place and then notifies the adapter. The order of calls matters: onCreateView makes the
 * progress dialog and finds the views, onViewCreated wires the list and starts the request, and
 * onDestroyView cancels what is still pending and dismisses the dialog.
 */
package com.example.sakhi.live_scoure.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.sakhi.live_scoure.adapter.LiveMatchAdapter;
import com.example.sakhi.live_scoure.listener.RecyclerItemClickListener;
import com.example.sakhi.live_scoure.model.CricBuzzLiveData;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class LiveMatch extends Fragment {
    View rootView;
    RecyclerView rvmatch_list;
    GridLayoutManager matchlayout;
    LiveMatchAdapter liveMatchAdapter;
    private ProgressDialog pDialog;
    TextView txtnodata;
    /**
     * The adapter is given this same instance, so it must be cleared and refilled, never replaced,
     * or the list would stop reflecting new data; taps also index into it by position.
     */
    ArrayList<CricBuzzLiveData> matchList = new ArrayList<CricBuzzLiveData>();

    public LiveMatch() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.match_calender, container, false);

        try {
            // The dialog must exist before onViewCreated runs, because makeJsonArrayRequest shows
            // it at once.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");

            rvmatch_list = (RecyclerView)rootView. findViewById(R.id.rvmatch_list);
            txtnodata = (TextView) rootView.findViewById(R.id.txtnodata);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        try {
            // One column turns the grid into a plain vertical list.
            int columns = 1;
            matchlayout = new GridLayoutManager(getActivity(), columns, GridLayoutManager.VERTICAL, false);
            rvmatch_list.setLayoutManager(matchlayout);

            // The adapter starts on the empty list and fills only when the first response arrives.
            liveMatchAdapter = new LiveMatchAdapter(getActivity(), matchList);
            rvmatch_list.setAdapter(liveMatchAdapter);

            rvmatch_list.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The tapped position indexes matchList directly, which holds because the
                    // adapter was built over this same list.
                    CricBuzzLiveData cricBuzzLiveData = matchList.get(position);
                    cricBuzzLiveData.getHeader().getMchState();

                    Intent i = new Intent(getActivity(), LiveMatch_Activity.class);
                    // The row's data path, description and match id go out as extras; series_date
                    // is sent empty and series_time as a fixed string.
                    String data = cricBuzzLiveData.getDatapath();
                    String name = cricBuzzLiveData.getHeader().getMchDesc();
                    i.putExtra("match_data", data);
                    i.putExtra("match_name", name);
                    i.putExtra("series_id", cricBuzzLiveData.getMatchId());
                    i.putExtra("series_date", "");
                    i.putExtra("series_time", "1526032800");
                    startActivity(i);

                }
            }));

            // The request starts only after the adapter is attached, so its response always has an
            // adapter to notify.
            makeJsonArrayRequest();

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
        // A reply still pending would reach a view, and maybe a host, that is gone: its request
        // goes with the view, and so does the dialog; a new view asks again.
        AppController.getInstance().cancelPendingRequests(this);
        pDialog.dismiss();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shows the dialog and queues one GET; success replaces matchList with the parsed array, and
     * failure shows a toast.
     */
    public void makeJsonArrayRequest() {
        pDialog.show();
        String uri = "http://ams.mapps.cricbuzz.com/cbzandroid/2.0/currentmatches.json";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, uri, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The list is cleared before parsing, so a body that is not a JSON array makes
                    // the constructor throw and leaves the list empty, and the finally block then
                    // shows an empty list.
                    matchList.clear();
                    Log.e("response", response);

                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is turned back into text and mapped by Gson on its own; if
                        // element 3 fails, elements 0 to 2 stay in the list and the loop stops.
                        Gson gson = new Gson();
                        CricBuzzLiveData cricBuzzLiveData = gson.fromJson(jsonArray.get(i).toString(), CricBuzzLiveData.class);
                        matchList.add(cricBuzzLiveData);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success and failure alike, so the dialog always goes away and the
                    // adapter always redraws; hide keeps the dialog so a later call can show it
                    // again.
                    pDialog.hide();
                    liveMatchAdapter.notifyDataSetChanged();

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The first matching type wins; any other error type leaves the message empty, so
                // the toast shows only the suffix.
                String errorMessage = "";
                if (error instanceof NetworkError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errorMessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errorMessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errorMessage = "Connection TimeOut! Please check your internet connection.";
                }

                Toast.makeText(getContext(), errorMessage + "income", Toast.LENGTH_LONG).show();
                pDialog.hide();
            }
        }) {
        };


        // Adding String request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, this);
    }
}
