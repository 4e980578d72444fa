/*
 * Holds one bowler's line from the commentary feed; overs, maidens, runs and wickets all stay
 * Strings, so any arithmetic needs parsing first. There are no setters, so every value comes from
 * Gson.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a bowler in the commentary feed.
 */
public class Bowler {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sName")
    @Expose
    private String sName;
    @SerializedName("ovrs")
    @Expose
    private String ovrs;
    @SerializedName("mdns")
    @Expose
    private String mdns;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("wkts")
    @Expose
    private String wkts;

    public String getId() {
        return id;
    }

    public String getSName() {
        return sName;
    }

    public String getOvrs() {
        return ovrs;
    }

    public String getMdns() {
        return mdns;
    }

    public String getRuns() {
        return runs;
    }

    public String getWkts() {
        return wkts;
    }

}
