/*
 * Loads one match's commentary as text with Volley, parses it with Gson into a Commentery, copies
 * each commentary line's event, ball number and text into a Constants row of live_data_list, and
 * asks the adapter to redraw. onCreate has to create the progress dialog, the views and the
 * adapter before it calls makeJsonObjectRequest, because both Volley callbacks use all of them.
 * The dialog is shown for each request, hidden by whichever callback runs, and dismissed when the
 * screen goes away.
 */
package com.example.sakhi.live_scoure.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.example.sakhi.live_scoure.adapter.ListAdapter_commentary;
import com.example.sakhi.live_scoure.model.Commentery;
import com.example.sakhi.live_scoure.model.Commline;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Ball-by-ball commentary of one match, from the intent's "datapath" extra.
 */
public class commentary extends AppCompatActivity {

    /**
     * Refilled in place, cleared and then appended to, on every response rather than replaced, so
     * whatever reads this list sees the new rows after notifyDataSetChanged.
     */
    public ArrayList<Constants> live_data_list = new ArrayList<Constants>();
    ListView mListView;
    ListAdapter_commentary listAdapter;
    TextView txtheading, txtnodata;
    ImageView imgback;
    private ProgressDialog pDialog;
    /**
     * Inserted verbatim between the base URL and "commentary.json", so it must end with its own
     * separator: "a/b/" gives ".../match/a/b/commentary.json".
     */
    String datapath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentary);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");

        txtheading = (TextView) findViewById(R.id.txtheading);
        txtheading.setText("Commentary");
        txtnodata = (TextView) findViewById(R.id.txtnodata);
        imgback = (ImageView) findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mListView = (ListView) findViewById(R.id.listview);
        listAdapter = new ListAdapter_commentary(this);
        mListView.setAdapter(listAdapter);

        // Must be read before makeJsonObjectRequest, which builds the URL from it.
        datapath = getIntent().getStringExtra("datapath");
        makeJsonObjectRequest();
    }

    /**
     * Returns at once after queueing a GET under the tag "string_req"; one of the two listeners
     * runs later, when the reply or the error arrives.
     */
    public void makeJsonObjectRequest() {
        pDialog.show();
        String url = "http://synd.cricbuzz.com/iphone/3.0/match/" + datapath + "commentary.json";
        Log.d("Url Score", url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Cleared first so a second load replaces the rows instead of adding to them.
                    live_data_list.clear();
                    Gson gson = new Gson();
                    // Malformed JSON makes fromJson throw, and a reply without "commlines" makes
                    // the loop throw on the null list; both land in the catch with the list still
                    // empty.
                    Commentery commentery = gson.fromJson(response, Commentery.class);
                    for (Commline commline : commentery.getCommlines()) {
                        Constants constants = new Constants();
                        constants.event = commline.getEvent();
                        constants.ballno = commline.getBallno();
                        constants.commtxt = commline.getCommtxt();
                        live_data_list.add(constants);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on success and on a caught parse failure alike, so the dialog always
                    // hides and the no-data label matches the row count.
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
                // The list is not cleared here, so rows from an earlier successful load stay
                // visible under the label.
                String errorMessage = AppController.errorMessage(error);
                txtnodata.setVisibility(View.VISIBLE);
                Toast.makeText(commentary.this, errorMessage + "income", Toast.LENGTH_LONG).show();
                pDialog.hide();
            }
        }) {
        };

        // Adding String request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, "string_req");
    }

    @Override
    protected void onDestroy() {
        // Hidden after each load, the dialog is still attached: it goes with the screen.
        pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Dismissed before super so the dialog is gone before the activity finishes; the later
        // dismiss in onDestroy then finds nothing showing.
        pDialog.dismiss();
        super.onBackPressed();
    }
}
