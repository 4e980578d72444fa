package com.example.sakhi.live_scoure.App;

/**
 * One row of the ListView screens: a match, a commentary line, a bowler or a news item. The
 * adapters read these fields directly; each screen fills only the ones its adapter shows.
 */
public class Constants {

    // match (ListAdapter)
    public String TW, decisn, matchId, datapath;
    /**
     * A field that a screen does not fill stays null. So does a match field whose JSON block was
     * missing, so an adapter must allow for null in what it reads.
     */
    public String team1_fName, team1_sName, team1_id, team2_fName, team2_sName, team2_id;
    public String batteamid, bowlteamid, batteamscore, bowlteamscore;
    public String mchState, srs, overs, status, mnum, type, vcity, vcountry, stTme, mchDesc;

    // commentary line (ListAdapter_commentary)
    public String event, ballno, commtxt;

    // bowler (bowl_ining4_Adapter)
    public String bowlerId, bowler_over, maiden, run, bowler_wicket, noball, wideball;

    // news item (ListAdapter_lastestnews)
    public String headline, intro;
}
