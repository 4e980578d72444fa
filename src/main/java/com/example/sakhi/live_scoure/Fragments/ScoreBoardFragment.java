/*
 * Shows the scorecard of one match. onViewCreated reads a data path from the "match_data" argument
 * and requests its scorecard JSON if the path is longer than three characters; otherwise it shows
 * "Match Not Started Yet". The response is parsed piece by piece (header, innings under keys "1"
 * to "8", players, both teams) into a ScoreBoardModel. That model's innings list feeds
 * ScoreBoard_Adapter, with the last innings marked visible and the header status shown above the
 * list. The floating button runs the same check and request again, acting as a refresh. A
 * ProgressDialog is shown for each request and hidden on response or error, and requests tagged
 * with this fragment are cancelled when the view goes.
 */
package com.example.sakhi.live_scoure.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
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
import com.example.sakhi.live_scoure.adapter.ScoreBoard_Adapter;
import com.example.sakhi.live_scoure.listener.RecyclerItemClickListener;
import com.example.sakhi.live_scoure.model.Commentery;
import com.example.sakhi.live_scoure.model.Header;
import com.example.sakhi.live_scoure.model.Innings;
import com.example.sakhi.live_scoure.model.Playerdetail;
import com.example.sakhi.live_scoure.model.ScoreBoardModel;
import com.example.sakhi.live_scoure.model.Team1;
import com.example.sakhi.live_scoure.model.Team2;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreBoardFragment extends Fragment {
    View rootView;
    RecyclerView rv_main_score;
    Context context;
    TextView txtstatus, txtnodata;
    ScoreBoard_Adapter scoreBoard_adapter;
    GridLayoutManager inningsLayout;
    FloatingActionButton fab;
    /**
     * Made in onCreateView, shown by score_board, hidden by both callbacks and dismissed in
     * onDestroyView.
     */
    public ProgressDialog pDialog;
    /**
     * Set from the arguments in onViewCreated. A button tap that finds it null throws, and the
     * exception is caught and printed.
     */
    String datapath;

    public ScoreBoardFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.scoreboard_mian, container, false);
        // All view lookups share this try, so a failure leaves later fields null. Calls that use
        // those fields then fail into their own catches.
        try {
            context = getActivity();
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Loading...");
            rv_main_score = (RecyclerView) rootView.findViewById(R.id.rv_main_score);
            txtstatus = (TextView) rootView.findViewById(R.id.txtstatus);
            txtnodata = (TextView) rootView.findViewById(R.id.txtnodata);
            inningsLayout = new GridLayoutManager(getActivity(), 1);
            rv_main_score.setLayoutManager(inningsLayout);
            fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Same threshold as onViewCreated. "" or "abc" counts as not started, and
                        // four or more characters sends a request.
                        if (datapath.length() > 3) {
                            score_board(datapath);
                        }else{
                            txtnodata.setVisibility(View.VISIBLE);
                            txtnodata.setText("Match Not Started Yet");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Missing arguments or key make the length check throw into the empty catch below. The
            // screen then stays without a message or dialog.
            datapath = getArguments().getString("match_data");
            if (datapath.length() > 3) {
                score_board(datapath);
            }else{
                // Hides a dialog that this path never showed, so nothing visible changes.
                pDialog.hide();
                txtnodata.setText("Match Not Started Yet");
                txtnodata.setVisibility(View.VISIBLE);
            }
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

    String comments = "";

    /**
     * datapath is a path fragment placed directly before "scorecard.json", so it must already end
     * with any separator the server expects.
     */
    public void score_board(String datapath) {
        try {
            pDialog.show();
            String url = "http://synd.cricbuzz.com/iphone/3.0/match/" + datapath+ "scorecard.json";
            Log.d("Comment url", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                Log.e("json",response);
                                Gson gson = new Gson();
                                JSONObject object = new JSONObject(response);
                                // The header is taken as a string and handed to Gson. A missing
                                // header gives an empty string, which Gson turns into null, so the
                                // status line below throws into the catch.
                                String headerJson = object.optString("header");
                                Header header = gson.fromJson(headerJson, Header.class);
                                ScoreBoardModel scoreBoard = new ScoreBoardModel();
                                scoreBoard.setHeader(header);
                                scoreBoard.setDatapath(object.optString("datapath"));
                                // Without an "Innings" object the innings list stays empty.
                                JSONObject innings = object.optJSONObject("Innings");
                                if (innings != null) {
                                    String inn1 = innings.optString("1");
                                    String inn2 = innings.optString("2");
                                    String inn3 = innings.optString("3");
                                    String inn4 = innings.optString("4");
                                    String inn5 = innings.optString("5");
                                    String inn6 = innings.optString("6");
                                    String inn7 = innings.optString("7");
                                    String inn8 = innings.optString("8");
                                    // optString returns an empty string for a missing key, so a
                                    // length over 4 skips absent innings, and also values as short
                                    // as "{}". Innings are added in key order 1 to 8, and any key
                                    // past "8" is ignored.
                                    if (inn1.length() > 4) {
                                        Innings innings1 = gson.fromJson(inn1, Innings.class);
                                        scoreBoard.getInningsArrayList().add(innings1);
                                    }
                                    if (inn2.length() > 4) {
                                        Innings innings2 = gson.fromJson(inn2, Innings.class);
                                        scoreBoard.getInningsArrayList().add(innings2);
                                    }
                                    if (inn3.length() > 4) {
                                        Innings innings3 = gson.fromJson(inn3, Innings.class);
                                        scoreBoard.getInningsArrayList().add(innings3);
                                    }
                                    if (inn4.length() > 4) {
                                        Innings innings4 = gson.fromJson(inn4, Innings.class);
                                        scoreBoard.getInningsArrayList().add(innings4);
                                    }
                                    if (inn5.length() > 4) {
                                        Innings innings5 = gson.fromJson(inn5, Innings.class);
                                        scoreBoard.getInningsArrayList().add(innings5);
                                    }
                                    if (inn6.length() > 4) {
                                        Innings innings6 = gson.fromJson(inn6, Innings.class);
                                        scoreBoard.getInningsArrayList().add(innings6);
                                    }
                                    if (inn7.length() > 4) {
                                        Innings innings7 = gson.fromJson(inn7, Innings.class);
                                        scoreBoard.getInningsArrayList().add(innings7);
                                    }
                                    if (inn8.length() > 4) {
                                        Innings innings8 = gson.fromJson(inn8, Innings.class);
                                        scoreBoard.getInningsArrayList().add(innings8);
                                    }


                                }
                                // Each player is parsed once per innings and added to every
                                // innings' list, so each innings holds all players. For example,
                                // 22 players and 2 innings give 44 parses and 22 entries per
                                // innings. A missing "players" key gives null, which throws into
                                // the catch.
                                JSONArray playersarray = object.optJSONArray("players");
                                for (int i = 0; i < playersarray.length(); i++) {
                                    for (int j = 0; j < scoreBoard.getInningsArrayList().size(); j++) {
                                        Playerdetail playerdetail = gson.fromJson(playersarray.get(i).toString(), Playerdetail.class);
                                        scoreBoard.getInningsArrayList().get(j).getPlayerdetailList().add(playerdetail);
                                    }
                                }

                                // optJSONObject returns null for a missing team, and calling
                                // toString on it throws into the catch, so both teams are
                                // required.
                                String jsonteam1 = object.optJSONObject("team1").toString();
                                String jsonteam2 = object.optJSONObject("team2").toString();
                                Team1 team1 = gson.fromJson(jsonteam1, Team1.class);
                                Team2 team2 = gson.fromJson(jsonteam2, Team2.class);
                                scoreBoard.setTeam1(team1);
                                scoreBoard.setTeam2(team2);



                                for (int j = 0; j < scoreBoard.getInningsArrayList().size(); j++) {
                                    // Only an id equal to team1's, ignoring case, gets team1's
                                    // name. Anything else, including a null batting team id, gets
                                    // team2's name.
                                    if (scoreBoard.getTeam1().getId().equalsIgnoreCase(scoreBoard.getInningsArrayList().get(j).getBattingteamid())) {
                                        scoreBoard.getInningsArrayList().get(j).setBattingteam(scoreBoard.getTeam1().getName());
                                    } else {
                                        scoreBoard.getInningsArrayList().get(j).setBattingteam(scoreBoard.getTeam2().getName());
                                    }
                                }
                                // make the last innings visible
                                try {

                                // With no innings, get(-1) throws. The inner catch keeps the rest
                                // of the display going.
                                if (scoreBoard.getInningsArrayList() != null) {
                                    scoreBoard.getInningsArrayList().get(scoreBoard.getInningsArrayList().size() - 1).setVisible(true);
                                }
                                    }  catch (Exception e){
                                            e.printStackTrace();
                                }
                                txtstatus.setText(scoreBoard.getHeader().getStatus());
                                // shown again after an earlier load that failed
                                txtstatus.setVisibility(View.VISIBLE);
                                rv_main_score.setVisibility(View.VISIBLE);
                                txtnodata.setVisibility(View.GONE);
                                // Each successful load replaces the adapter with a new one over
                                // this response's innings.
                                scoreBoard_adapter = new ScoreBoard_Adapter(getActivity(), scoreBoard.getInningsArrayList());
                                rv_main_score.setAdapter(scoreBoard_adapter);
                                scoreBoard_adapter.notifyDataSetChanged();
                                // The click handler is empty, and another such listener is added
                                // on each successful response.
                                rv_main_score.addOnItemTouchListener(
                                        new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                            }
                                        }));
                            } catch (Exception e) {
                                // Any parse or display failure hides the list and status and shows
                                // the no-data text. The finally block then hides the dialog again.
                                rv_main_score.setVisibility(View.GONE);
                                txtstatus.setVisibility(View.GONE);
                                txtnodata.setVisibility(View.VISIBLE);
                                pDialog.hide();
                                e.printStackTrace();

                            } finally {
                                pDialog.hide();
                            }
                        }

                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network, auth-failure and no-connection errors share one message,
                            // and any other error type gets the generic one.
                            String message = null;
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
                            } else {
                                message = "Something went wrong try again";
                            }

                            // The no-data text is shown with whatever text it already holds. The
                            // list and status are left as they were.
                            txtnodata.setVisibility(View.VISIBLE);

                            // " no internet" is appended to every message, for example "Parsing
                            // error! Please try again after some time!! no internet".
                            Toast.makeText(getActivity(), message + " no internet", Toast.LENGTH_LONG).show();
                            pDialog.hide();
                        }
                    }) {

            };
            AppController.getInstance().addToRequestQueue(stringRequest, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(Commentery com) {
    }
}
