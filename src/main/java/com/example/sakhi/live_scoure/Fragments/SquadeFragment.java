/*
 * Shows the squad of one team in one series. onCreateView reads the team and series ids from the
 * fragment arguments and builds the GET URL; onViewCreated gives the adapter the fragment's own
 * player list and sends the request. The reply is parsed as a JSON array, each element is mapped
 * by Gson to Player_Role, and the list is refilled in place; afterwards, whether parsing worked or
 * not, the dialog hides, the adapter is notified and the "no data" text is shown when the list is
 * empty. The request is tagged with the fragment so onDestroyView can cancel it.
 */
package com.example.sakhi.live_scoure.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.example.sakhi.live_scoure.adapter.Player_Role_Adapter;
import com.example.sakhi.live_scoure.model.Player_Role;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class SquadeFragment extends Fragment {
    View rootView;
    private ProgressDialog pDialog;
    GridLayoutManager infolayout;
    RecyclerView rvsquade;
    TextView txtnodata;
    Player_Role_Adapter player_role_adapter;
    ArrayList<Player_Role> player_roleArrayList = new ArrayList<>();
    /**
     * Stays empty until onCreateView builds it, so makeJsonArrayRequest must run after that.
     */
    String url="";

    public SquadeFragment() {
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.squade_fragment, container, false);
        try {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");
            rvsquade = (RecyclerView) rootView.findViewById(R.id.rvsquade);
            txtnodata = (TextView) rootView.findViewById(R.id.txtnodata);
            // Missing keys default to empty strings; with series_id "100" and teamid_1 "7" the
            // path ends in series/100/teams/7/squads. Null arguments throw, and the catch shows
            // the "no data" text instead.
            String teamid=getArguments().getString("teamid_1","");
            String seriesid=getArguments().getString("series_id","");
            url="http://m.cricbuzz.com/cbzios/series/"+ seriesid+ "/teams/"+ teamid+ "/squads";
        } catch (Exception e) {
            e.printStackTrace();
            txtnodata.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            infolayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            // The adapter is given the list that the response handler clears and refills in place.
            player_role_adapter = new Player_Role_Adapter(getActivity(), player_roleArrayList, 1);
            rvsquade.setAdapter(player_role_adapter);
            rvsquade.setLayoutManager(infolayout);

            makeJsonArrayRequest();
        } catch (Exception e) {
            e.printStackTrace();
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



    public void makeJsonArrayRequest() {
        // Shown with no check, and hidden again in both the success and error paths.
        pDialog.show();
        Log.d("Url Score", url);
        // Plain GET: the ids are carried in the URL path, so no parameters or body are sent.
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {

                    // Cleared before parsing, so a reply that fails to parse leaves the list empty
                    // and the finally block shows the "no data" text.
                    player_roleArrayList.clear();
                    Log.e("response", response);
                    JSONArray json = new JSONArray(response);

                    if (json != null) {
                        Gson gson = new Gson();
                        for (int i = 0; i < json.length(); i++) {
                            // Each array element is turned back into a JSON string and mapped on
                            // its own by Gson.
                            Player_Role player_role = gson.fromJson(json.get(i).toString(), Player_Role.class);
                            player_roleArrayList.add(player_role);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after both a full parse and an exception; for example, an empty array
                    // or a non-array body leaves zero items, so the "no data" text becomes
                    // visible.
                    pDialog.hide();
                    player_role_adapter.notifyDataSetChanged();
                    if(player_roleArrayList.size()<=0){
                        txtnodata.setVisibility(View.VISIBLE);
                    }else {
                        txtnodata.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // The first matching error class sets the message; an error matching none of them
                // leaves it empty.
                String message = "";
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }

                // Every request failure shows the "no data" text, whatever the list held before.
                txtnodata.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), message + "income", Toast.LENGTH_LONG).show();
                pDialog.hide();
            }
        }) {

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, this);
    }
}
