/*
 * Keeps every value as the text Gson reads, with null for a missing key, so ids must be compared
 * as strings and scores or rates parsed before arithmetic. There are no setters.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a match's mini score: batting and bowling team ids and scores, overs, run rate and
 * partnership.
 */
public class Miniscore {

    /**
     * Each side's id sits beside its score; matching an id to Team1 or Team2 is not done in this
     * class.
     */
    @SerializedName("batteamid")
    @Expose
    private String batteamid;
    @SerializedName("batteamscore")
    @Expose
    private String batteamscore;
    @SerializedName("bowlteamid")
    @Expose
    private String bowlteamid;
    @SerializedName("bowlteamscore")
    @Expose
    private String bowlteamscore;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("crr")
    @Expose
    private String crr;
    @SerializedName("cprtshp")
    @Expose
    private String cprtshp;

    public String getBatteamid() {
        return batteamid;
    }

    public String getBatteamscore() {
        return batteamscore;
    }

    public String getBowlteamid() {
        return bowlteamid;
    }

    public String getBowlteamscore() {
        return bowlteamscore;
    }

    public String getOvers() {
        return overs;
    }

    public String getCrr() {
        return crr;
    }

    public String getCprtshp() {
        return cprtshp;
    }

}
