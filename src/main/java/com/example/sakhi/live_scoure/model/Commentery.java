/*
 * Mirrors the top level of the commentary reply: the header, both teams and the mini score as
 * nested objects, plus lists of batsmen, bowlers and commentary lines. Only getters exist, so
 * every value comes from Gson.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for a match's commentary feed; lists are null when their key is missing.
 */
public class Commentery {

    @SerializedName("header")
    @Expose
    private Header header;
    @SerializedName("team1")
    @Expose
    private Team1 team1;
    @SerializedName("team2")
    @Expose
    private Team2 team2;
    @SerializedName("miniscore")
    @Expose
    private Miniscore miniscore;
    @SerializedName("batsman")
    @Expose
    private List<Batsman> batsman;
    @SerializedName("bowler")
    @Expose
    private List<Bowler> bowler;
    /**
     * commentary iterates this list without a null check, so a reply lacking "commlines" throws
     * there and is caught, leaving no rows.
     */
    @SerializedName("commlines")
    @Expose
    private List<Commline> commlines;

    public Header getHeader() {
        return header;
    }

    public Team1 getTeam1() {
        return team1;
    }

    public Team2 getTeam2() {
        return team2;
    }

    public Miniscore getMiniscore() {
        return miniscore;
    }

    public List<Batsman> getBatsman() {
        return batsman;
    }

    public List<Bowler> getBowler() {
        return bowler;
    }

    public List<Commline> getCommlines() {
        return commlines;
    }

}
