/*
 * Stores one bowler's scorecard line exactly as Gson reads it: every figure, from overs to wides,
 * stays a String, a number in the JSON arrives as its text, and a missing key leaves null. Only
 * the name can be changed after parsing; every other value comes from the JSON.
 */
package com.example.sakhi.live_scoure.adapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one bowler of an innings' scorecard; the name is not in the JSON and is filled by
 * ScoreBoard_Adapter.setname.
 */
public class ScoreBoard_baller {

    /**
     * Gson matches on the annotated key, so the Java field can be renamed, but the string must
     * stay as the feed spells it.
     */
    @SerializedName("bowlerId")
    @Expose
    private String bowlerId;
    @SerializedName("over")
    @Expose
    private String over;
    @SerializedName("maiden")
    @Expose
    private String maiden;
    @SerializedName("run")
    @Expose
    private String run;
    @SerializedName("wicket")
    @Expose
    private String wicket;
    @SerializedName("sr")
    @Expose
    private String sr;
    @SerializedName("noball")
    @Expose
    private String noball;
    @SerializedName("wideball")
    @Expose
    private String wideball;
    /**
     * Not annotated; filled through setName after parsing.
     */
    private String name;

    public String getBowlerId() {
        return bowlerId;
    }

    public String getOver() {
        return over;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getRun() {
        return run;
    }

    public String getWicket() {
        return wicket;
    }

    public String getSr() {
        return sr;
    }

    public String getNoball() {
        return noball;
    }

    public String getWideball() {
        return wideball;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
