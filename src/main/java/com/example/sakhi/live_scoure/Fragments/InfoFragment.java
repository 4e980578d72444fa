/*
 * Shows a match's details in two lists, one of general facts and one of venue facts, and lets
 * either team name open the squads screen. onViewCreated builds the adapters and picks an endpoint
 * from the arguments, and makeJsonArrayRequest sends a Volley GET tagged with the fragment. The
 * response listener parses the JSON into Info_Data rows, then stores the team ids and names that
 * the click handlers read. The url and type fields carry the chosen endpoint between the request
 * and its response, and that response may send the request again, once, to the series endpoint. A
 * parse or network failure hides the content and shows the no-data text.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.sakhi.live_scoure.App.AppController;
import com.example.sakhi.live_scoure.R;
import com.example.sakhi.live_scoure.activity.SquadeActivty;
import com.example.sakhi.live_scoure.adapter.Info_Adapter;
import com.example.sakhi.live_scoure.model.Header;
import com.example.sakhi.live_scoure.model.Info_Data;
import com.example.sakhi.live_scoure.model.Referee;
import com.example.sakhi.live_scoure.model.Team1;
import com.example.sakhi.live_scoure.model.Team2;
import com.example.sakhi.live_scoure.model.Umpire1;
import com.example.sakhi.live_scoure.model.Umpire2;
import com.example.sakhi.live_scoure.model.Umpire3;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Expects an arguments Bundle holding the keys read in onViewCreated and in the retry inside
 * onResponse.
 */
public class InfoFragment extends Fragment {
    View rootView;
    RecyclerView rv_info, rv_venue;
    GridLayoutManager infolayout, venuelayout;
    Info_Adapter info_adapter, venueadapter;
    /**
     * Both lists are passed to the adapters once, in onViewCreated, and onResponse clears and
     * refills these same objects before notifying the adapters, so they are changed in place
     * rather than replaced.
     */
    ArrayList<Info_Data> info_dataArrayList = new ArrayList<>();
    ArrayList<Info_Data> info_venue_dataArrayList = new ArrayList<>();
    /**
     * The ids, the short team names and match_name are filled by onResponse and read by the team
     * click handlers; team_name_1 starts null while the others start empty.
     */
    String url = "", teamid1 = "", teamid2 = "", seriesid = "", team_name_1, match_name = "", teamName_2 = "";
    TextView txtteam1, txtteam2,txtnodata;
    /**
     * These hold the start date and the start time in epoch seconds, from the arguments; they are
     * used only on the series path (type 1), to replace the header's Date and Time values.
     */
    String dates = "", times = "";
    /**
     * It is 0 while url points at the scorecard endpoint and 1 once it points at the series
     * endpoint; the response listener reads it to decide on a retry and to apply the series-only
     * values.
     */
    int type = 0;
    public ProgressDialog pDialog;
    LinearLayout lncontent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pDialog must exist before makeJsonArrayRequest runs, and onViewCreated calls that right
        // after this method returns.
        rootView = inflater.inflate(R.layout.infofragment, container, false);
        try {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Loading...");
            rv_info = (RecyclerView) rootView.findViewById(R.id.rv_info);
            rv_venue = (RecyclerView) rootView.findViewById(R.id.rv_venue);
            txtteam1 = (TextView) rootView.findViewById(R.id.txtteam1);
            txtteam2 = (TextView) rootView.findViewById(R.id.txtteam2);
            lncontent=(LinearLayout)rootView.findViewById(R.id.lncontent);
            txtnodata=(TextView)rootView.findViewById(R.id.txtnodata);
            // Values sent are whatever the last response stored, so a tap before any response
            // sends empty ids.
            txtteam1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(getActivity(), SquadeActivty.class);
                        // A null or empty match_name is replaced by "Squads" before it is sent,
                        // and the field keeps that value until the next response sets it again.
                        if (match_name != null) {
                            if (match_name.length() <= 0) {
                                match_name = "Squads";
                            }
                        } else {
                            match_name = "Squads";
                        }
                        i.putExtra("teamid_1", teamid1);
                        i.putExtra("teamid_2", teamid2);
                        i.putExtra("series_id", seriesid);
                        i.putExtra("match_name", match_name);
                        i.putExtra("teamname_1", team_name_1);
                        i.putExtra("teamname_2", teamName_2);
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            // It puts the same extras as the first team's handler, so which name is tapped does
            // not change what SquadeActivty receives.
            txtteam2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (match_name != null) {
                            if (match_name.length() <= 0) {
                                match_name = "Squads";
                            }
                        } else {
                            match_name = "Squads";
                        }
                        Intent i = new Intent(getActivity(), SquadeActivty.class);
                        i.putExtra("teamid_1", teamid1);
                        i.putExtra("teamid_2", teamid2);
                        i.putExtra("series_id", seriesid);
                        i.putExtra("match_name", match_name);
                        i.putExtra("teamname_1", team_name_1);
                        i.putExtra("teamname_2", teamName_2);
                        startActivity(i);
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

            // With one column and vertical orientation, each grid lays out its rows as a plain
            // list.
            infolayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            venuelayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            rv_venue.setLayoutManager(venuelayout);
            rv_info.setLayoutManager(infolayout);
            info_adapter = new Info_Adapter(getActivity(), info_dataArrayList);
            venueadapter = new Info_Adapter(getActivity(), info_venue_dataArrayList);
            rv_info.setAdapter(info_adapter);
            rv_venue.setAdapter(venueadapter);
            // The arguments must be set: with a null Bundle this line throws, the catch below
            // swallows it, and no request is made.
            String match_id = getArguments().getString("match_data", "");
            dates = getArguments().getString("series_date", "");
            // When no time argument is given, this fixed default is parsed later as epoch
            // seconds.
            times = getArguments().getString("series_time", "1526032800");
            // match_id is joined to scorecard.json directly, with no separator added.
            url = "http://synd.cricbuzz.com/iphone/3.0/match/" + match_id + "scorecard.json";
            // For example, the id "12345" (length 5) goes to the series endpoint with type 1,
            // while "123456" asks for the scorecard with type 0.
            if (match_id.length() > 5) {
                makeJsonArrayRequest();
            } else {
                // short match ids are looked up by series instead
                String series_id = getArguments().getString("series_id", "");
                url="http://mapps.cricbuzz.com/cbzios/match/" + series_id;
                type = 1;
                makeJsonArrayRequest();
            }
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
        // The dialog is shown on every call, including the retry made from inside onResponse.
        pDialog.show();
        Log.d("Url Score", url);


        // Volley calls this listener on the main thread, so it can change views and adapters
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // Both lists are cleared first, so a retry or a repeated request starts empty
                    // and rows are not added twice.
                    info_dataArrayList.clear();
                    info_venue_dataArrayList.clear();
                    Log.e("response", s);
                    if (s != null) {
                        // A scorecard body shorter than 10 characters after trimming counts as
                        // empty; the request is sent again, once, to the series endpoint.
                        if (type == 0 && s.trim().length() < 10) {
                            // empty scorecard, retry with the series endpoint
                            String series_id = getArguments().getString("series_id", "");
                            url="http://mapps.cricbuzz.com/cbzios/match/" + series_id;
                            type = 1;
                            makeJsonArrayRequest();
                        } else {
                            // A body that isn't a JSON object throws here and ends in the catch
                            // below, which swaps the content for the no-data text.
                            JSONObject jsonobject = new JSONObject(s);
                            // optJSONObject gives null for a missing header; header.toString() a
                            // few lines down then throws, and the same catch handles it.
                            JSONObject header = jsonobject.optJSONObject("header");

                            // With a default given, optString cannot return null, so an empty
                            // srsid falls back to the series_id key.
                            seriesid = jsonobject.optString("srsid", "");
                            if (seriesid != null && seriesid.length() < 1) {
                                seriesid = jsonobject.optString("series_id");
                            }
                            // Without a default, optString gives "" for a missing key, so series
                            // is not null here.
                            String series = jsonobject.optString("srs");
                            String series_name = jsonobject.optString("series_name");

                            Gson gson = new Gson();
                            Header header_deg = gson.fromJson(header.toString(), Header.class);

                            String mnum = header_deg.getMnum();
                            // The row is created with mnum and then set again below: to mnum when
                            // present, else to the header's match description, else it stays null.
                            Info_Data matchdata = new Info_Data("Match", header_deg.getMnum());

                            if (mnum != null) {
                                matchdata.setValues(mnum);
                            } else if (header_deg.getMatch_desc() != null) {
                                matchdata.setValues(header_deg.getMatch_desc());
                            }

                            // For example, srs "ABC" has 3 characters, so the row shows
                            // series_name instead, while "Premier Series" (14 characters) is shown
                            // as it is.
                            Info_Data seriesdata = new Info_Data("Series", series);
                            if (series != null) {
                                if (series.length() > 4) {
                                    seriesdata.setValues(series);
                                } else {
                                    seriesdata.setValues(series_name);
                                }

                            }
                            // These rows join two header values with a comma; a missing value
                            // appears as the text null, because string concatenation prints null
                            // that way.
                            Info_Data datesdata = new Info_Data("Date", header_deg.getStartdt() + "," + header_deg.getEnddt());
                            // The Time row pairs the header start time with the literal "Your
                            // Time"; on the series path both the Date and the Time rows are set
                            // again.
                            Info_Data timedata = new Info_Data("Time", header_deg.getStTme() + "," + "Your Time");
                            Info_Data tossdata = new Info_Data("Toss", header_deg.getStatus());
                            Info_Data venuedata = new Info_Data("Venue", header_deg.getGrnd() + "," + header_deg.getVcity());
                            //set json data for official

                            JSONObject official = jsonobject.optJSONObject("official");
                            JSONObject team1 = jsonobject.optJSONObject("team1");
                            JSONObject team2 = jsonobject.optJSONObject("team2");
                            // Officials rows appear only when the official object exists; a
                            // missing umpire or referee object leaves a freshly built model, so
                            // its name getter is still called on an object.
                            if (official != null) {

                                JSONObject umpire1 = official.optJSONObject("umpire1");
                                JSONObject umpire2 = official.optJSONObject("umpire2");
                                JSONObject umpire3 = official.optJSONObject("umpire3");
                                JSONObject referee = official.optJSONObject("referee");
                                Umpire1 umpire1deg = new Umpire1();
                                if (umpire1 != null) {
                                    umpire1deg = gson.fromJson(umpire1.toString(), Umpire1.class);
                                }
                                Umpire2 umpire2deg = new Umpire2();
                                if (umpire2 != null) {
                                    umpire2deg = gson.fromJson(umpire2.toString(), Umpire2.class);
                                }

                                Umpire3 umpire3deg = new Umpire3();
                                if (umpire3 != null) {
                                    umpire3deg = gson.fromJson(umpire3.toString(), Umpire3.class);
                                }
                                Referee refereedeg = new Referee();
                                if (referee != null) {
                                    refereedeg = gson.fromJson(referee.toString(), Referee.class);
                                }
                                // The Umpires row joins the names of umpire1 and umpire2 with a
                                // comma; the + "" on the next two rows turns a null name into the
                                // text null.
                                Info_Data umpiredata = new Info_Data("Umpires", umpire1deg.getUmpirename() + "," + umpire2deg.getUmpirename());
                                Info_Data thirdumpiredata = new Info_Data("3rd Umpire", umpire3deg.getUmpirename() + "");
                                Info_Data refdata = new Info_Data("Referee", refereedeg.getRefereename() + "");
                                info_dataArrayList.add(umpiredata);
                                info_dataArrayList.add(thirdumpiredata);
                                info_dataArrayList.add(refdata);
                            }
                            // In list order, the officials' three rows come first when present,
                            // then match, series, date, time, toss and venue, giving nine rows or
                            // six.
                            info_dataArrayList.add(matchdata);
                            info_dataArrayList.add(seriesdata);
                            info_dataArrayList.add(datesdata);
                            info_dataArrayList.add(timedata);
                            info_dataArrayList.add(tossdata);
                            info_dataArrayList.add(venuedata);


                            // The venue rows start from the header's ground and city; Capacity has
                            // no source here and is fixed text.
                            Info_Data stadiumdata = new Info_Data("Stadium", header_deg.getGrnd());
                            Info_Data citydata = new Info_Data("City", header_deg.getVcity());
                            Info_Data capacitydata = new Info_Data("Capacity", "N/A");
                            Info_Data hostdata = new Info_Data("Hosts to", header_deg.getVcity());
                            //other data
                            if (type == 1) {

                                try {
                                    // Epoch seconds, formatted in the device's zone, the user's
                                    // time. A value that isn't numeric keeps the header values.
                                    long time = Long.parseLong(times) * 1000;
                                    // For example, times "1526032800" becomes 1526032800000
                                    // milliseconds for the Date, and hh:mm a prints it on a
                                    // 12-hour clock with AM or PM.
                                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                                    sdf.setTimeZone(TimeZone.getDefault());
                                    String t = sdf.format(new Date(time));
                                    // The Date row takes the series_date argument as it is, with
                                    // no parsing.
                                    datesdata.setValues(dates);
                                    timedata.setValues(t);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // A missing venue object makes the first optString call throw,
                                    // so none of these rows change and the header values stay.
                                    JSONObject venue = jsonobject.optJSONObject("venue");
                                    stadiumdata.setValues(venue.optString("name", "NA"));
                                    citydata.setValues(venue.optString("location", "NA"));
                                    capacitydata.setValues("NA");
                                    hostdata.setValues(venue.optString("location", "NA"));
                                    venuedata.setValues(venue.optString("location", "NA"));
                                    tossdata.setValues("NA");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            // These four venue rows are added in this order on both paths.
                            info_venue_dataArrayList.add(stadiumdata);
                            info_venue_dataArrayList.add(citydata);
                            info_venue_dataArrayList.add(capacitydata);
                            info_venue_dataArrayList.add(hostdata);


                            Team1 team1deg = new Team1();
                            if (team1 != null) {
                                team1deg = gson.fromJson(team1.toString(), Team1.class);
                            }
                            Team2 team2deg = new Team2();
                            if (team2 != null) {
                                team2deg = gson.fromJson(team2.toString(), Team2.class);
                            }

                            // These ids and names are what the team click handlers send; if
                            // parsing fails before this point, they keep their earlier values.
                            teamid1 = team1deg.getId();
                            teamid2 = team2deg.getId();
                            txtteam1.setText(team1deg.getName());
                            txtteam2.setText(team2deg.getName());

                            // getSName is tried first and getS_name second, chosen by team1's
                            // value, with team2 read through the same getter; if both are null for
                            // team1, the earlier names stay.
                            if (team1deg.getSName() != null) {
                                team_name_1 = team1deg.getSName();
                                teamName_2 = team2deg.getSName();
                            } else if (team1deg.getS_name() != null) {
                                team_name_1 = team1deg.getS_name();
                                teamName_2 = team2deg.getS_name();
                            }

                            // This becomes the squads screen title; a null here is replaced by
                            // "Squads" when a team name is tapped.
                            match_name = header_deg.getMchDesc();


                        }
                    }
                } catch (Exception e) {
                    // The finally block still hides the dialog and redraws the lists, which may
                    // hold the rows added before the exception.
                    lncontent.setVisibility(View.GONE);
                    txtnodata.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                } finally {
                    pDialog.hide();
                    info_adapter.notifyDataSetChanged();
                    venueadapter.notifyDataSetChanged();


                }


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The message depends on the Volley error class, tested in this order; any other
                // class keeps the general text.
                String message = "Something went wrong try again";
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
                Toast.makeText(getContext(), message + " income", Toast.LENGTH_LONG).show();
                // A failed request shows the same no-data state as a parse failure.
                lncontent.setVisibility(View.GONE);
                txtnodata.setVisibility(View.VISIBLE);

                pDialog.hide();

            }
        }) {
        };

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest, this);

    }


}
