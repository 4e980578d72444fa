/*
 * Shows one match in detail: it reads a data path from the arguments, fetches that match's
 * commentary JSON, and fills a score header, a batsmen list, a single bowler row and a list of
 * commentary lines. The floating button repeats the same load. setData fills the header and the
 * two player lists, and the response handler then rebuilds the commentary list; each list is
 * shared with its adapter and refilled in place. lncontent and txtnodata are switched together, so
 * the screen shows either the match content or the no-data text. onDestroyView cancels pending
 * requests and dismisses the dialog.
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
import android.widget.LinearLayout;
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
import com.example.sakhi.live_scoure.adapter.BallingAdapter;
import com.example.sakhi.live_scoure.adapter.ListAdapter_comment;
import com.example.sakhi.live_scoure.adapter.Session_batting_adapter;
import com.example.sakhi.live_scoure.model.Batsman;
import com.example.sakhi.live_scoure.model.Bowler;
import com.example.sakhi.live_scoure.model.Commentery;
import com.example.sakhi.live_scoure.model.Commline;
import com.example.sakhi.live_scoure.model.SessionData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class Live_Match_Detail_Fragment extends Fragment{
    View rootView;
    Context context;
    TextView txtteamname, txtscore, txtover, txtcrc, txtstatus, txtpatnersip,txtnodata, txtinning;
    LinearLayout batsmanheading, lnbowlerheading, lnteaminning, lnscoreheading, lncontent;
    RecyclerView rv_batting, rv_balling, rvcomment;
    Session_batting_adapter battingadapter;
    BallingAdapter balling_adapter;
    String comments = "";
    ListAdapter_comment listAdapter;
    /**
     * Batsmen rows and the bowler row live in lists handed to their adapters at creation; setData
     * clears and refills them rather than replacing them.
     */
    ArrayList<SessionData.Playerdetail> battingList = new ArrayList<SessionData.Playerdetail>();
    ArrayList<SessionData.Playerdetail> ballingList = new ArrayList<SessionData.Playerdetail>();
    GridLayoutManager battinglayout, commentlayout, ballingLayout;

    String description, status;
    public ProgressDialog pDialog;
    /**
     * Shared with listAdapter, so score_board clears and refills this instance in place.
     */
    ArrayList<Commline> commenteryArrayList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.live_match_fragment, container, false);

        try {
            // The host activity serves as the context for the dialog, the layout managers and the
            // adapters below.
            context = getActivity();
            txtteamname = (TextView) rootView.findViewById(R.id.txtteamname);
            txtscore = (TextView) rootView.findViewById(R.id.txtscore);
            txtcrc = (TextView) rootView.findViewById(R.id.txtcrc);
            txtstatus = (TextView) rootView.findViewById(R.id.txtstatus);
            txtpatnersip = (TextView) rootView.findViewById(R.id.txtpatnersip);

            rv_batting = (RecyclerView) rootView.findViewById(R.id.rv_batting);
            rv_balling = (RecyclerView) rootView.findViewById(R.id.rv_balling);

            lnbowlerheading = (LinearLayout) rootView.findViewById(R.id.lnbowlerheading);
            batsmanheading = (LinearLayout) rootView.findViewById(R.id.batsmanheading);
            lnteaminning = (LinearLayout) rootView.findViewById(R.id.lnteaminning);
            lnscoreheading = (LinearLayout) rootView.findViewById(R.id.lnscoreheading);
            txtinning = (TextView) rootView.findViewById(R.id.txtinning);
            txtover = (TextView)rootView. findViewById(R.id.txtover);

            // The button field is declared further down, just above onViewCreated.
            fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
            txtnodata = (TextView) rootView.findViewById(R.id.txtnodata);
            lncontent = (LinearLayout) rootView.findViewById(R.id.lncontent);


            // The dialog must exist before onViewCreated calls score_board, which shows it at
            // once.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Loading...");

            battinglayout = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            ballingLayout = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            commentlayout = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            battingadapter = new Session_batting_adapter(context, battingList, 2);
            balling_adapter = new BallingAdapter(context, ballingList, 2);

            rv_batting.setLayoutManager(battinglayout);
            rv_batting.setAdapter(battingadapter);
            rv_balling.setLayoutManager(ballingLayout);
            rv_balling.setAdapter(balling_adapter);
            rvcomment = (RecyclerView) rootView.findViewById(R.id.rvcomment);

            listAdapter = new ListAdapter_comment(commenteryArrayList, getActivity());
            rvcomment.setAdapter(listAdapter);
            rvcomment.setLayoutManager(commentlayout);



        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    FloatingActionButton fab;
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        try {
            // Without arguments this call throws, and the empty catch skips both the first load
            // and the button setup.
            final String datapath = getArguments().getString("match_data", "");

            // A path of four or more characters loads; "" or "abc" goes straight to the no-data
            // view without a request.
            if (datapath.length() > 3) {
                score_board(datapath);
            } else {
                lncontent.setVisibility(View.GONE);
                txtnodata.setVisibility(View.VISIBLE);
            }

            // The button repeats the same length check on the captured path, so each tap queues a
            // fresh request.
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (datapath.length() > 3) {
                        score_board(datapath);
                    } else {
                        lncontent.setVisibility(View.GONE);
                        txtnodata.setVisibility(View.VISIBLE);
                    }

                }
            });
        }catch (Exception e){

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
     * Shows the dialog and queues one GET for the match's commentary; success fills the whole
     * screen, and failure switches to the no-data view with a toast.
     */
    public void score_board(String datapath) {
        try {
            pDialog.show();
            // No separator is added between the path and the file name, so datapath must supply
            // any separator the path needs.
            String url = "http://synd.cricbuzz.com/iphone/3.0/match/" + datapath + "commentary.json";

            Log.d("Comment url", url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        // Gson returns null for an empty body; setData then throws inside its own
                        // try and switches to the no-data view, and the null check below skips the
                        // commentary.
                        Commentery commentery = new Gson().fromJson(response, Commentery.class);

                        // setData catches its own exceptions, so the commentary is still rebuilt
                        // when the header or player data is broken.
                        setData(commentery);

                        if (commentery != null && commentery.getCommlines() != null) {
                            // The list is cleared only when new lines exist; a response without
                            // commlines keeps the previous lines on screen.
                            commenteryArrayList.clear();
                            for (int i = 0; i < commentery.getCommlines().size(); i++) {
                                // Only the ball number, text and event are copied into a fresh
                                // Commline for each line.
                                Commline commline = new Commline();
                                commline.setBallno(commentery.getCommlines().get(i).getBallno());
                                commline.setCommtxt(commentery.getCommlines().get(i).getCommtxt());
                                commline.setEvent(commentery.getCommlines().get(i).getEvent());
                                commenteryArrayList.add(commline);
                            }
                        }


                    } catch (Exception e) {
                        // Reached when Gson rejects the body or the commentary loop throws; the
                        // screen shows the no-data view and a toast.
                        lncontent.setVisibility(View.GONE);
                        txtnodata.setVisibility(View.VISIBLE);
                        pDialog.hide();
                        e.printStackTrace();

                        Toast.makeText(getActivity(), "Something Went Wrong", Toast.LENGTH_LONG).show();

                    } finally {
                        // Runs on every path, so the dialog is hidden and the commentary list
                        // redraws even after a failure.
                        pDialog.hide();
                        listAdapter.notifyDataSetChanged();
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // This default stays when the error is null or of a type not listed below.
                    String errorMessage = "Something went wrong";
                    if (error != null) {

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
                    }
                    // Any failed request hides the match content, even when earlier data had been
                    // shown.
                    lncontent.setVisibility(View.GONE);
                    txtnodata.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), errorMessage + "no internet", Toast.LENGTH_LONG).show();
                    pDialog.hide();

                }
            }) {
            };


            // Adding String request to request queue
            AppController.getInstance().addToRequestQueue(stringRequest, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the header, batsmen and bowler from one response and shows them, in place of the
     * no-data view of an earlier failure. Any null inside it, such as a missing header or team,
     * throws and switches the screen to the no-data view.
     */
    private void setData(Commentery commentery) {
        try {
            // The content is made visible first, so a later successful reload undoes the no-data
            // view left by an earlier failure.
            lncontent.setVisibility(View.VISIBLE);
            txtnodata.setVisibility(View.GONE);

            description = commentery.getHeader().getMchDesc();
            status = commentery.getHeader().getMchDesc();

            // Clearing before the refill keeps a reload from doubling the rows.
            battingList.clear();
            ballingList.clear();

            // With a miniscore the team name follows the batting side; without one, team 1's name
            // is shown.
            if (commentery.getMiniscore() != null) {
                txtscore.setText(commentery.getMiniscore().getBatteamscore());
                txtover.setText("(" + commentery.getMiniscore().getOvers() + ")");
                txtcrc.setText(commentery.getMiniscore().getCrr());
                txtpatnersip.setText("P'SHIP " + commentery.getMiniscore().getCprtshp());
                // The ids compare ignoring case; for example, a batting id equal to team 2's id
                // selects team 2's short name, and if neither id matches, the label keeps its
                // earlier text.
                if (commentery.getMiniscore().getBatteamid().equalsIgnoreCase(commentery.getTeam1().getId())) {
                    txtteamname.setText(commentery.getTeam1().getSName());
                } else if (commentery.getMiniscore().getBatteamid().equalsIgnoreCase(commentery.getTeam2().getId())) {
                    txtteamname.setText(commentery.getTeam2().getSName());
                }
            } else {
                txtteamname.setText(commentery.getTeam1().getSName());
            }
            txtstatus.setText(commentery.getHeader().getStatus());
            // For example, an innings count of 2 shows "2 inn".
            txtinning.setText(commentery.getHeader().getNoOfIngs() + " inn");


            // All four headings, including the bowler heading, appear only when a batsmen list is
            // present.
            if (commentery.getBatsman() != null) {
                lnbowlerheading.setVisibility(View.VISIBLE);
                batsmanheading.setVisibility(View.VISIBLE);
                lnteaminning.setVisibility(View.VISIBLE);
                lnscoreheading.setVisibility(View.VISIBLE);
                for (int i = 0; i < commentery.getBatsman().size(); i++) {
                    // Playerdetail is an inner class, so each row needs a new SessionData instance
                    // to belong to.
                    SessionData.Playerdetail playerdetail = new SessionData().new Playerdetail();
                    // Strike rate is always "NA" and player state false, because neither comes
                    // from this response.
                    playerdetail.setStrickrate("NA");
                    playerdetail.setSix(commentery.getBatsman().get(i).getSixes());
                    playerdetail.setName(commentery.getBatsman().get(i).getSName());
                    playerdetail.setFour(commentery.getBatsman().get(i).getFours());
                    playerdetail.setPlayerstate(false);
                    playerdetail.setBall(commentery.getBatsman().get(i).getBallsFaced());
                    playerdetail.setRun(commentery.getBatsman().get(i).getRuns());
                    battingList.add(playerdetail);
                }
            } else {
                lnbowlerheading.setVisibility(View.GONE);
                batsmanheading.setVisibility(View.GONE);
                lnteaminning.setVisibility(View.GONE);
                lnscoreheading.setVisibility(View.GONE);
            }

            // The bowling row reuses the batting fields: run=overs, ball=maidens, four=runs, six=wickets
            SessionData.Playerdetail playerdetail = new SessionData().new Playerdetail();
            // Only the first bowler in the response gets a row; an empty or missing list leaves
            // the bowling list empty.
            if (commentery.getBowler() != null && commentery.getBowler().size() > 0) {
                playerdetail.setName(commentery.getBowler().get(0).getSName());
                playerdetail.setRun(commentery.getBowler().get(0).getOvrs());
                playerdetail.setBall(commentery.getBowler().get(0).getMdns());
                playerdetail.setFour(commentery.getBowler().get(0).getRuns());
                playerdetail.setSix(commentery.getBowler().get(0).getWkts());
                playerdetail.setStrickrate("NA");
                ballingList.add(playerdetail);
            }

            // Both adapters redraw only after both lists are rebuilt, so a throw partway through
            // skips the redraw and goes to the no-data view.
            battingadapter.notifyDataSetChanged();
            balling_adapter.notifyDataSetChanged();
        } catch (Exception e) {
            lncontent.setVisibility(View.GONE);
            txtnodata.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

}
