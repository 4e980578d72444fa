/*
 * Holds one batsman's line from the commentary feed as Gson fills it: every figure stays a String,
 * numbers in the JSON arrive as their text, and a missing key leaves null. With only getters, its
 * values can be set only by parsing.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a batsman at the crease in the commentary feed.
 */
public class Batsman {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sName")
    @Expose
    private String sName;
    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("ballsFaced")
    @Expose
    private String ballsFaced;
    @SerializedName("fours")
    @Expose
    private String fours;
    @SerializedName("sixes")
    @Expose
    private String sixes;

    public String getId() {
        return id;
    }

    public String getSName() {
        return sName;
    }

    public String getRuns() {
        return runs;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }

}
