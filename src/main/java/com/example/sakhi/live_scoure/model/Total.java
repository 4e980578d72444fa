/*
 * Carries one innings total from the feed JSON. Gson fills the four fields, and each getter
 * returns its field unchanged.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an innings total.
 */
public class Total {

    /**
     * All values stay strings, so callers do their own parsing. A key missing from the JSON leaves
     * its field null.
     */
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("rurrate")
    @Expose
    private String rurrate;

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public String getRurrate() {
        return rurrate;
    }

}
