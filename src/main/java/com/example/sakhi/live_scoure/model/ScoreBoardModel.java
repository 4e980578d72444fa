package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A match scorecard as ScoreBoardFragment assembles it: header, teams and the innings in key order.
 */
public class ScoreBoardModel {

    @SerializedName("header")
    @Expose
    private Header header;
    /**
     * This field can be set, but this class has no getter that returns it.
     */
    @SerializedName("datapath")
    @Expose
    private String datapath;
    @SerializedName("team1")
    @Expose
    private Team1 team1;
    @SerializedName("team2")
    @Expose
    private Team2 team2;

    /**
     * Filled by ScoreBoardFragment one innings at a time, so it starts as an empty list.
     */
    private ArrayList<Innings> inningsArrayList = new ArrayList<>();

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setDatapath(String datapath) {
        this.datapath = datapath;
    }

    public Team1 getTeam1() {
        return team1;
    }

    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }

    public Team2 getTeam2() {
        return team2;
    }

    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }

    /**
     * Returns the live list, not a copy, so anything added to it becomes part of this model.
     */
    public ArrayList<Innings> getInningsArrayList() {
        return inningsArrayList;
    }

}
