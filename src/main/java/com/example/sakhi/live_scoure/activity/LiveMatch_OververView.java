/*
 * Shows a live match summary: the heading, the batting team's score line, the current batsmen, the
 * current bowler and ball-by-ball commentary. onCreate wires the views and decodes the
 * "match_data" extra with Gson to get a data path, then passes it to score_board. score_board
 * builds the commentary URL from that path and queues a Volley GET. On success, Gson parses the
 * body into a Commentery; setData spreads it over the text views and the batting and bowling
 * lists, and the commentary lines are copied into the list behind rvcomment. The floating button
 * repeats the same request to refresh. The "more" link opens full_scoreboard with the data path,
 * status and description. A ProgressDialog is shown for each request and hidden on both the
 * success and the error path.
 */
package com.example.sakhi.live_scoure.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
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
import com.example.sakhi.live_scoure.model.Commentery;
import com.example.sakhi.live_scoure.model.Commline;
import com.example.sakhi.live_scoure.model.CricBuzzLiveData;
import com.example.sakhi.live_scoure.model.SessionData;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LiveMatch_OververView extends AppCompatActivity {
    Context context;
    TextView txtheading;
    ImageView imgback;
    TextView txtteamname;
    TextView txtscore;
    TextView txtcrc;
    TextView txtstatus;
    TextView txtpatnersip;
    TextView txtmore;
    TextView txtover;
    RecyclerView rv_batting;
    RecyclerView rv_balling;
    TextView txtinning;
    String comments="";
    GridLayoutManager battinglayout, ballingLayout,commentlayout;
    Session_batting_adapter battingadapter;
    BallingAdapter balling_adapter;
    /**
     * Both lists are shared with their adapters: setData clears and refills them in place and then
     * notifies, so each adapter keeps the same list object.
     */
    ArrayList<SessionData.Playerdetail> battingList = new ArrayList<>();
    ArrayList<SessionData.Playerdetail> ballingList = new ArrayList<>();
    FloatingActionButton fab;
    ListAdapter_comment listAdapter;

    /**
     * Shared in place with listAdapter; onResponse refills it and the finally block tells the
     * adapter to redraw.
     */
    ArrayList<Commline> commenteryArrayList = new ArrayList<>();

    private ProgressDialog pDialog;

  /**
   * datapath is set once in onCreate and reused by the refresh button and the "more" link;
   * description and status stay null until setData handles a response.
   */
  String datapath;
    String description;
    String status;
    RecyclerView rvcomment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_match_activty_overview);
        try{

            context=this;
            txtteamname=(TextView)findViewById(R.id.txtteamname);
            txtscore=(TextView)findViewById(R.id.txtscore);
            txtcrc=(TextView)findViewById(R.id.txtcrc);
            txtstatus=(TextView)findViewById(R.id.txtstatus);
            txtpatnersip=(TextView)findViewById(R.id.txtpatnersip);
            txtmore=(TextView)findViewById(R.id.txtmore);
            rv_batting=(RecyclerView)findViewById(R.id.rv_batting);
            rv_balling=(RecyclerView)findViewById(R.id.rv_balling);
            txtinning=(TextView)findViewById(R.id.txtinning);
            txtover=(TextView)findViewById(R.id.txtover);
            imgback=(ImageView)findViewById(R.id.imgback);
            txtheading=(TextView)findViewById(R.id.txtheading);
            fab=(FloatingActionButton)findViewById(R.id.fab);
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Loading...");

            imgback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // One span, vertical, not reversed: each list is a single vertical column.
            battinglayout = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            ballingLayout = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            commentlayout = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);

            battingadapter = new Session_batting_adapter(context, battingList,2);
            balling_adapter = new BallingAdapter(context, ballingList,2);

            rv_batting.setLayoutManager(battinglayout);
            rv_batting.setAdapter(battingadapter);

            rv_balling.setLayoutManager(ballingLayout);
            rv_balling.setAdapter(balling_adapter);

            txtmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras carry whatever the last response set; before any response
                    // arrives, status and description are null.
                    Intent intent = new Intent(context, full_scoreboard.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("datapath",datapath);
                    intent.putExtra("status",status);
                    intent.putExtra("matchDesc",description);
                    startActivity(intent);
                }
            });

            try {
                // The extra is a JSON string; if it is absent or cannot be parsed, the exception
                // is caught here, datapath stays null and no first request is queued.
                String matchData = getIntent().getStringExtra("match_data");
                Gson gson = new Gson();
                CricBuzzLiveData livematch = gson.fromJson(matchData, CricBuzzLiveData.class);
                datapath=livematch.getDatapath();
                score_board(livematch.getDatapath());

            } catch (Exception e) {
                e.printStackTrace();
            }


            // listAdapter is assigned after the first request is queued, which works because
            // Volley delivers responses on the main thread, so they can only arrive after onCreate
            // has returned.
            rvcomment = (RecyclerView) findViewById(R.id.rvcomment);
            listAdapter = new ListAdapter_comment(commenteryArrayList,this);
            rvcomment.setAdapter(listAdapter);
            rvcomment.setLayoutManager(commentlayout);
         fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    score_board(datapath);

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Hidden after each load, the dialog is still attached: it goes with the screen.
        pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Fills the header, score line and both player lists from one response; a missing part such as
     * a null header or miniscore throws, and the catch stops the update at that step.
     */
    private void setData(Commentery commentryobj) {
        try{
            description=commentryobj.getHeader().getMchDesc();
            status=commentryobj.getHeader().getMchDesc();
            txtheading.setText(commentryobj.getTeam1().getSName()+" Vs "+commentryobj.getTeam2().getSName());
            battingList.clear();
            ballingList.clear();
            // The batting team is found by comparing the miniscore's batteamid with each team's
            // id, ignoring case; if neither id matches, the team name view keeps its previous
            // text.
            if(commentryobj.getMiniscore().getBatteamid().equalsIgnoreCase(commentryobj.getTeam1().getId())){
                txtteamname.setText(commentryobj.getTeam1().getSName());
            }else if(commentryobj.getMiniscore().getBatteamid().equalsIgnoreCase(commentryobj.getTeam2().getId())){
                txtteamname.setText(commentryobj.getTeam2().getSName());
            }
            // For example, getNoOfIngs "2" is shown as "2 inn", and overs "14.3" below is shown as
            // "(14.3)".
            txtinning.setText(commentryobj.getHeader().getNoOfIngs()+" inn");
            txtscore.setText(commentryobj.getMiniscore().getBatteamscore());
            txtover.setText("("+commentryobj.getMiniscore().getOvers()+")");
            txtcrc.setText(commentryobj.getMiniscore().getCrr());
            txtstatus.setText(commentryobj.getHeader().getStatus());
            txtpatnersip.setText("P'SHIP "+commentryobj.getMiniscore().getCprtshp());
            // Each batsman becomes a Playerdetail with runs, balls, fours and sixes; the strike
            // rate is fixed to "NA" and playerstate to false.
            for(int i=0;i<commentryobj.getBatsman().size();i++){
                // Playerdetail is an inner class, so each one needs an enclosing SessionData
                // instance to be created.
                SessionData.Playerdetail playerdetail= new SessionData().new Playerdetail();
                playerdetail.setStrickrate("NA");
                playerdetail.setSix(commentryobj.getBatsman().get(i).getSixes());
                playerdetail.setName(commentryobj.getBatsman().get(i).getSName());
                playerdetail.setFour(commentryobj.getBatsman().get(i).getFours());

                playerdetail.setPlayerstate(false);
                playerdetail.setBall(commentryobj.getBatsman().get(i).getBallsFaced());
                playerdetail.setRun(commentryobj.getBatsman().get(i).getRuns());

                battingList.add(playerdetail);
            }

            SessionData.Playerdetail playerdetail= new SessionData().new Playerdetail();
            // Only the first bowler is shown; when the bowler list is empty, ballingList stays
            // empty after the clear above.
            if( commentryobj.getBowler().size()>0) {
                // bowler figures are stored in the batting fields: overs, maidens, runs, wickets
                playerdetail.setName(commentryobj.getBowler().get(0).getSName());
                playerdetail.setRun(commentryobj.getBowler().get(0).getOvrs());
                playerdetail.setBall(commentryobj.getBowler().get(0).getMdns());
                playerdetail.setFour(commentryobj.getBowler().get(0).getRuns());
                playerdetail.setSix(commentryobj.getBowler().get(0).getWkts());

                playerdetail.setStrickrate("NA");
                ballingList.add(playerdetail);
            }

            // The adapters are notified only after both lists are rebuilt, so each redraw sees
            // complete data.
            battingadapter.notifyDataSetChanged();
            balling_adapter.notifyDataSetChanged();

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * id is joined directly in front of "commentary.json" with no separator added, so the data
     * path is used exactly as given.
     */
    public void score_board(String id){
try{

        // Shown before every request, including refreshes; it is hidden in onResponse's finally
        // block or in the error listener.
        pDialog.show();
        final String SCOR_BOARD= "http://synd.cricbuzz.com/iphone/3.0/match/"+id+"commentary.json";

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.GET, SCOR_BOARD, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.d("url", SCOR_BOARD);
                    Gson gson = new Gson();
                    // Gson returns null for an empty body; setData then throws inside its own try,
                    // and the null check below skips the commentary.
                    Commentery commentryobj = gson.fromJson(response, Commentery.class);
                    setData(commentryobj);
                    if (commentryobj != null && commentryobj.getCommlines()!=null) {
                        // The list is cleared only when the response has commentary lines, so a
                        // response without them leaves the earlier lines on screen.
                        commenteryArrayList.clear();
                        for (int i = 0; i < commentryobj.getCommlines().size(); i++) {
                            // Copies only the ball number, text and event of each line into a new
                            // Commline.
                            Commline commline = new Commline();
                            commline.setBallno(commentryobj.getCommlines().get(i).getBallno());
                            commline.setCommtxt(commentryobj.getCommlines().get(i).getCommtxt());
                            commline.setEvent(commentryobj.getCommlines().get(i).getEvent());
                            commenteryArrayList.add(commline);

                        }
                    }

                } catch (Exception e) {
                    pDialog.hide();
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(),"Something Went Wrong",Toast.LENGTH_LONG).show();
                } finally {
                    // finally runs after both the normal path and the catch, so the dialog always
                    // closes and the list is redrawn.
                    pDialog.hide();
                    listAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error of any other type keeps the general message.
                String message = "Something went wrong";
                // The checks run in order and the first matching type sets the message.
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

                // The shown text is the message followed directly by "no internet", e.g. "Parsing
                // error! Please try again after some time!!no internet".
                Toast.makeText(getApplicationContext(),
                        message + "no internet", Toast.LENGTH_LONG).show();
                pDialog.hide();
            }
        }) {

        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "string_req");

}catch (Exception e){
    e.printStackTrace();
}
    }
}
