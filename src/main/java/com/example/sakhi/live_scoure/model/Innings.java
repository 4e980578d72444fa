/*
 * Models one innings of a scorecard as Gson binds it from JSON: team ids and names, score strings,
 * nested lists of batsmen, bowlers, players and Fow entries, and single Extras and Total objects.
 * The list element types come from the adapter and model packages, so one Gson parse fills the
 * whole tree. A visible flag with no Gson annotation sits alongside the bound data for code that
 * shows or hides the innings.
 */
package com.example.sakhi.live_scoure.model;

import com.example.sakhi.live_scoure.adapter.Btasman_ScoreBoard;
import com.example.sakhi.live_scoure.adapter.ScoreBoard_baller;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Innings {

    @SerializedName("battingteamid")
    @Expose
    private String battingteamid;
    @SerializedName("battingteam")
    @Expose
    private String battingteam;

    @SerializedName("bowlingteamid")
    @Expose
    private String bowlingteamid;
    @SerializedName("bowlingteam")
    @Expose
    private String bowlingteam;

    @SerializedName("runs")
    @Expose
    private String runs;
    @SerializedName("wickets")
    @Expose
    private String wickets;
    @SerializedName("overs")
    @Expose
    private String overs;
    @SerializedName("innDesc")
    @Expose
    private String innDesc;
    /**
     * The JSON key "RR" maps to rR. Both getrR/setrR and getRR/setRR read and write this same
     * field, so each pair sees the other's changes.
     */
    @SerializedName("RR")
    @Expose
    private String rR;
    /**
     * Starts null and stays null when the JSON has no "batsmen" key, so callers must check for
     * null before iterating. The same holds for bowlers and fow.
     */
    @SerializedName("batsmen")
    @Expose
    private List<Btasman_ScoreBoard> batsmen = null;
    @SerializedName("nextbatsman")
    @Expose
    private String nextbatsman;

    boolean visible=false;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getrR() {
        return rR;
    }

    public void setrR(String rR) {
        this.rR = rR;
    }

    /**
     * Unlike the null-initialised lists, this one starts as an empty ArrayList. Gson creates
     * Innings through its no-argument constructor, so a response without "players" leaves an empty
     * list rather than null. setPlayerdetailList can still replace it with null.
     */
    @SerializedName("players")
    @Expose
    private List<Playerdetail> playerdetailList =new ArrayList<>();
    @SerializedName("bowlers")
    @Expose

    private List<ScoreBoard_baller> bowlers = null;


    /**
     * A single nested object rather than a list; it is null when the key is absent.
     */
    @SerializedName("extras")
    @Expose
    private Extras extras;
    @SerializedName("fow")
    @Expose
    private List<Fow> fow = null;
    /**
     * Total is its own model type, separate from the total string inside Extras.
     */
    @SerializedName("total")
    @Expose
    private Total total;

    public List<Playerdetail> getPlayerdetailList() {
        return playerdetailList;
    }

    public void setPlayerdetailList(List<Playerdetail> playerdetailList) {
        this.playerdetailList = playerdetailList;
    }

    public String getBattingteamid() {
        return battingteamid;
    }

    public void setBattingteamid(String battingteamid) {
        this.battingteamid = battingteamid;
    }

    public String getBattingteam() {
        return battingteam;
    }

    public void setBattingteam(String battingteam) {
        this.battingteam = battingteam;
    }

    public String getBowlingteamid() {
        return bowlingteamid;
    }

    public void setBowlingteamid(String bowlingteamid) {
        this.bowlingteamid = bowlingteamid;
    }

    public String getBowlingteam() {
        return bowlingteam;
    }

    public void setBowlingteam(String bowlingteam) {
        this.bowlingteam = bowlingteam;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getInnDesc() {
        return innDesc;
    }

    public void setInnDesc(String innDesc) {
        this.innDesc = innDesc;
    }

    public String getRR() {
        return rR;
    }

    public void setRR(String rR) {
        this.rR = rR;
    }

    public List<Btasman_ScoreBoard> getBatsmen() {
        return batsmen;
    }

    public void setBatsmen(List<Btasman_ScoreBoard> batsmen) {
        this.batsmen = batsmen;
    }

    public String getNextbatsman() {
        return nextbatsman;
    }

    public void setNextbatsman(String nextbatsman) {
        this.nextbatsman = nextbatsman;
    }

    public List<ScoreBoard_baller> getBowlers() {
        return bowlers;
    }

    public void setBowlers(List<ScoreBoard_baller> bowlers) {
        this.bowlers = bowlers;
    }

    public Extras getExtras() {
        return extras;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    public List<Fow> getFow() {
        return fow;
    }

    public void setFow(List<Fow> fow) {
        this.fow = fow;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

}
