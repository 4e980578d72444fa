package com.example.sakhi.live_scoure.adapter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one batsman of an innings' scorecard; the name is not in the JSON and is filled by
 * ScoreBoard_Adapter.setname.
 */
public class Btasman_ScoreBoard {

    /**
     * All figures stay Strings as received and are null when a key is missing. Parse them before
     * any arithmetic.
     */
    @SerializedName("batsmanId")
    @Expose
    private String batsmanId;
    @SerializedName("outdescription")
    @Expose
    private String outdescription;
    @SerializedName("run")
    @Expose
    private String run;
    @SerializedName("ball")
    @Expose
    private String ball;
    @SerializedName("four")
    @Expose
    private String four;
    @SerializedName("six")
    @Expose
    private String six;
    /**
     * "sr" is passed through as the feed sends it; nothing here derives it from run and ball.
     */
    @SerializedName("sr")
    @Expose
    private String sr;
    /**
     * Not annotated; filled through setName after parsing.
     */
    private String name;

    public String getBatsmanId() {
        return batsmanId;
    }

    public String getOutdescription() {
        return outdescription;
    }

    public String getRun() {
        return run;
    }

    public String getBall() {
        return ball;
    }

    public String getFour() {
        return four;
    }

    public String getSix() {
        return six;
    }

    public String getSr() {
        return sr;
    }

    public String getName() {
        return name;
    }

    /**
     * name stays null until this is called after parsing.
     */
    public void setName(String name) {
        this.name = name;
    }

}
