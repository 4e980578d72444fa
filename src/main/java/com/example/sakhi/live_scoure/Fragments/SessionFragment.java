/*
 * Shows a live match session screen from one POST request. onCreateView inflates the layout,
 * creates the progress dialog and finds every text and recycler view; onViewCreated gives three
 * adapters the fragment's own ball, batting and bowling lists and then sends the request. The
 * reply is JSON; when its "response" field equals "success" (case ignored), Gson maps the whole
 * body to SessionData and setData fills the text views and refills the three lists in place. The
 * request is queued on the shared AppController queue, tagged with the fragment, so onDestroyView
 * can cancel it. onCreateView must run first, because the other methods use pDialog and the views
 * it sets.
 */
package com.example.sakhi.live_scoure.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.example.sakhi.live_scoure.App.AppController;
import com.example.sakhi.live_scoure.App.Constants;
import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.activity.MainActivity;
import com.example.sakhi.live_scoure.adapter.BallingAdapter;
import com.example.sakhi.live_scoure.adapter.Balls_Adapter;
import com.example.sakhi.live_scoure.adapter.ListAdapter_lastestnews;
import com.example.sakhi.live_scoure.adapter.Session_batting_adapter;
import com.example.sakhi.live_scoure.model.SessionData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SessionFragment extends Fragment {
    /**
     * Used only as the log tag in the request's error listener.
     */
    private static String TAG = MainActivity.class.getSimpleName();
    private String urlJsonArry = "http://mapps.cricbuzz.com/cricbuzz-android/news/index";
    View rootView;
    GridLayoutManager ballingLayout;

   public ListAdapter_lastestnews listAdapter;
    private ProgressDialog pDialog;



    TextView txtheading, txtrun_wicket, txttarget, txtover, txtcrr, txtmarket_from, txtmarket_to, txtfavroit, txtrun;
    TextView txtball, txtcurrent_ball, txtsession, txtmarket_over, txttoss,txtrrr;
    RecyclerView rv_balls, rv_batting, rv_balling;
    Session_batting_adapter battingadapter;
    BallingAdapter balling_adapter ;
    LinearLayoutManager balllayout;
    GridLayoutManager battinglayout;
    /**
     * The three lists below are created once and handed to the adapters in onViewCreated; setData
     * clears and refills these same objects and then notifies the adapters, and never replaces the
     * objects.
     */
    ArrayList<String> balls = new ArrayList<>();
    ArrayList<SessionData.Playerdetail> player_battingList = new ArrayList<>();
    ArrayList<SessionData.Playerdetail> player_ballingList = new ArrayList<>();
    Balls_Adapter balls_adapter;
    public ArrayList<Constants> live_data_list = new ArrayList<Constants>();
    private ListView mListView;
    public SessionFragment() {
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.session_fragment, container, false);
        // If any lookup throws, the trace is printed and the view is still returned, so fields
        // after the failing line stay null and onViewCreated's own catch absorbs the later
        // failure.
        try {
            // The dialog is made here, before any request, because makeJsonArrayRequest, both
            // listeners and onDestroyView all use it.
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");

            txtheading = (TextView) rootView.findViewById(R.id.txtheading);
            txtrun_wicket = (TextView) rootView.findViewById(R.id.txtrun_wicket);
            txttarget = (TextView) rootView.findViewById(R.id.txttarget);
            txtover = (TextView) rootView.findViewById(R.id.txtover);
            txtcrr = (TextView) rootView.findViewById(R.id.txtcrr);

            txtmarket_from = (TextView) rootView.findViewById(R.id.txtmarket_from);
            txtmarket_to = (TextView) rootView.findViewById(R.id.txtmarket_to);
            txtfavroit = (TextView) rootView.findViewById(R.id.txtfavroit);
            txtrun = (TextView) rootView.findViewById(R.id.txtrun);
            txtball = (TextView) rootView.findViewById(R.id.txtball);
            txtcurrent_ball = (TextView) rootView.findViewById(R.id.txtcurrent_ball);
            txtsession = (TextView) rootView.findViewById(R.id.txtsession);
            txtmarket_over = (TextView) rootView.findViewById(R.id.txtmarket_over);
            txttoss = (TextView) rootView.findViewById(R.id.txttoss);
            rv_balls = (RecyclerView) rootView.findViewById(R.id.rv_balls);
            rv_batting = (RecyclerView) rootView.findViewById(R.id.rv_batting);
            rv_balling = (RecyclerView) rootView.findViewById(R.id.rv_balling);
            txtrrr = (TextView)rootView.findViewById(R.id.txtrrr);



        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A single-column vertical grid behaves like a vertical list.
            battinglayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            ballingLayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            // The six balls are laid out in a row.
            balllayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            battingadapter = new Session_batting_adapter(getActivity(), player_battingList, 1);
            balling_adapter = new BallingAdapter(getActivity(), player_ballingList, 1);
            balls_adapter = new Balls_Adapter(getActivity(), balls);
            rv_balls.setAdapter(balls_adapter);
            rv_balls.setLayoutManager(balllayout);
            rv_batting.setLayoutManager(battinglayout);
            rv_batting.setAdapter(battingadapter);
            rv_balling.setLayoutManager(ballingLayout);
            rv_balling.setAdapter(balling_adapter);
            // Passing true shows the loading dialog while the first load runs.
            makeJsonArrayRequest(true);
        } catch (Exception e) {

        }

    }

    // Http url using Volley
    public void makeJsonArrayRequest(final boolean tag) {
        // true shows the dialog and false hides it; the only call shown here passes true.
        if (tag) {
            pDialog.show();
        } else {
            pDialog.hide();
        }
        String url = "http://criclive.co.in/api/cricketScore/";
        // POST whose form body comes from getParams below, encoded as getBodyContentType declares.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    pDialog.hide();
                    // A body that is not a JSON object throws here and ends in the catch block's
                    // toast.
                    JSONObject json = new JSONObject(response);
                    // optString gives an empty string when the field is absent, so a reply with no
                    // "response" field fails the check below and shows the toast.
                    String responce = json.optString("response");
                    Log.e("Session data", response);
                    if (responce.equalsIgnoreCase("success")) {
                        Gson gson = new Gson();
                        // The body is parsed a second time, now by Gson, into the typed model that
                        // setData reads.
                        SessionData sessionData = gson.fromJson(response, SessionData.class);
                        setData(sessionData);

                    } else {
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses the loading state on any network or server failure, just as the
                // success path does first.
                pDialog.hide();
                VolleyLog.d("volley", "Error: " + error.getMessage());

                error.printStackTrace();
                Log.e(TAG, "Success");
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }) {

            /**
             * Form parameters sent with the request
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Two fixed form fields go with every request; no value from the screen is sent.
                Map<String, String> params = new HashMap<String, String>();
                params.put("uniquekey", "12345678");
                params.put("apikey", "YOUR_API_KEY");

                return params;
            }

            @Override
            public String getBodyContentType() {
                // Declares the form encoding that Volley uses for the map getParams returns.
                return "application/x-www-form-urlencoded; charset=UTF-8";
            }


        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, this);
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
     * Shows the dialog only when it is not already on screen.
     */
    private void showpDialog() {

        if (!pDialog.isShowing()) {
            pDialog.show();
        }


    }

    /**
     * Dismisses the dialog only while it is showing.
     */
    private void hidepDialog() {

        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }


    //Data Function
    private void setData(SessionData sessionData) {
        try {

            if (sessionData != null) {
                // A null message, match or market throws here; the catch prints it and the finally
                // block still notifies the adapters.
                SessionData.Match match=sessionData.getMessage().getMatch();
                SessionData.Market market=sessionData.getMessage().getMarket();

               // Each label joins the model's fields as text; for example run 120 and wickate 3
               // give "Runs/W :120/3" on the next line.
               txtheading.setText(match.getName()+" "+ match.getDated()+ " " + match.getTimed());
                txtrun_wicket.setText("Runs/W :" + match.getRun() + "/" + match.getWickate());
                txttarget.setText("Target :" + match.getMatchCurrentRun() + "/" + match.getTarget());
                txtover.setText("Overs :" + match.getOvercurrent()+"/"+match.getOvertotle());
                // Joining with an empty string turns the value into text whatever its type, before
                // setText.
                txtcrr.setText(match.getCrr()+"");
                txtrrr.setText(match.getRrr()+"");
                txttoss.setText(match.getToss());
                txtmarket_from.setText(market.getRatefrom());
                txtmarket_to.setText(market.getRateto());
                txtfavroit.setText(market.getFavorite());
                txtrun.setText(market.getRun());
                txtball.setText(market.getBall());
                txtsession.setText(market.getSession());
                txtmarket_over.setText(market.getOver());
                txtcurrent_ball.setText(sessionData.getMessage().getBatting().getCurrentball());

                // Cleared, then filled first to sixth, so after a full pass the row holds exactly
                // six entries in ball order; if getAllball throws, the row is left empty.
                balls.clear();
                balls.add(market.getAllball().getFirst());
                balls.add(market.getAllball().getSecond());
                balls.add(market.getAllball().getThird());
                balls.add(market.getAllball().getFourth());
                balls.add(market.getAllball().getFive());
                balls.add(market.getAllball().getSix());

                player_battingList.clear();
                // Each batting player is copied field by field into a new Playerdetail; new
                // SessionData().new Playerdetail() is the syntax Java needs to create an inner,
                // non-static class instance.
                for (int i = 0; i < sessionData.getMessage().getBatting().getPlayerdetails().size(); i++) {
                    SessionData.Playerdetail objsession= new SessionData().new Playerdetail();
                    objsession.setStrickrate(sessionData.getMessage().getBatting().getPlayerdetails().get(i).getStrickrate());
                    objsession.setSix(sessionData.getMessage().getBatting().getPlayerdetails().get(i).getSix());
                    objsession.setName(sessionData.getMessage().getBatting().getPlayerdetails().get(i).getName());
                    objsession.setFour(sessionData.getMessage().getBatting().getPlayerdetails().get(i).getFour());
                    objsession.setPlayerstate(sessionData.getMessage().getBatting().getPlayerdetails().get(i).getPlayerstate());
                    objsession.setBall(sessionData.getMessage().getBatting().getPlayerdetails().get(i).getBall());
                    objsession.setRun(sessionData.getMessage().getBatting().getPlayerdetails().get(i).getRun());
                    player_battingList.add(objsession);
                }
                // The bowler is shown with the batting row layout: over/match/run/wicket/economy
                // are stored in the run/ball/four/six/strike-rate slots.
                SessionData.Playerdetail obj= new SessionData().new Playerdetail();
                obj.setName(sessionData.getMessage().getBowlling().getBowllername());
                obj.setRun(sessionData.getMessage().getBowlling().getBowllerball().getOver());
                obj.setBall(sessionData.getMessage().getBowlling().getBowllerball().getMatch());
                obj.setFour(sessionData.getMessage().getBowlling().getBowllerball().getRun());
                obj.setSix(sessionData.getMessage().getBowlling().getBowllerball().getWicket());
                obj.setStrickrate(sessionData.getMessage().getBowlling().getBowllerball().getEconomy());
                // Cleared and given the single object built above, so the bowling list always
                // shows one row.
                player_ballingList.clear();
                player_ballingList.add(obj);

            } else {
                // Reached only when setData is passed null; no view or list is changed before the
                // adapters are notified.
                Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Only the trace is printed here; unlike the request callbacks, no toast is shown.
            e.printStackTrace();
        } finally {
            // All three adapters are told once the lists are refilled, or left part way by an
            // exception, so the views always match the lists.
            battingadapter.notifyDataSetChanged();
            balling_adapter.notifyDataSetChanged();
            balls_adapter.notifyDataSetChanged();
        }
    }


}
