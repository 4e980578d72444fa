/*
 * Holds one match entry: ids, path and series as Strings, and the header, both teams and the mini
 * score as nested objects built by Gson. Two path fields exist side by side: datapath comes from
 * the "datapath" key, and data_path is written through its setter.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one match of the current-matches feed (and of the match-details feed).
 */
public class CricBuzzLiveData {

    @SerializedName("matchId")
    @Expose
    private String matchId;
    /**
     * Filled from the "datapath" key; it has no setter, unlike data_path.
     */
    @SerializedName("datapath")
    @Expose
    private String datapath;
    /**
     * Not annotated: MatchCategory_Fragment reads "data_path" from the raw JSON and sets it.
     */
    private String data_path;
    @SerializedName("srs")
    @Expose
    private String srs;
    @SerializedName("series_name")
    @Expose
    private String series_name;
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

    public String getMatchId() {
        return matchId;
    }

    /**
     * Besides setData_path, this is the only setter, so the match id can be replaced after
     * parsing.
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getDatapath() {
        return datapath;
    }

    public String getData_path() {
        return data_path;
    }

    public void setData_path(String data_path) {
        this.data_path = data_path;
    }

    public String getSrs() {
        return srs;
    }

    public String getSeries_name() {
        return series_name;
    }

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

}
