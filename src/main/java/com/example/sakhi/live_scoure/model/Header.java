/*
 * Carries a match's header values as Gson reads them, all as Strings: a JSON number arrives as its
 * text, and a missing key leaves null. Only startdt has a setter, so it alone can be rewritten
 * after parsing; every other value comes straight from the JSON.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a match header; every value stays a String as received.
 */
public class Header {

    @SerializedName("mnum")
    @Expose
    private String mnum;
    /**
     * match_desc and mchDesc are separate keys mapped to separate fields; a reply may fill either
     * one, and a reader that uses one sees null when the feed sends only the other.
     */
    @SerializedName("match_desc")
    @Expose
    private String match_desc;
    @SerializedName("mchDesc")
    @Expose
    private String mchDesc;
    @SerializedName("mchState")
    @Expose
    private String mchState;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The dates and times stay raw text; no date parsing happens here.
     */
    @SerializedName("startdt")
    @Expose
    private String startdt;
    @SerializedName("enddt")
    @Expose
    private String enddt;
    @SerializedName("stTme")
    @Expose
    private String stTme;
    @SerializedName("startTime")
    @Expose
    private String startTime;
    @SerializedName("grnd")
    @Expose
    private String grnd;
    @SerializedName("vcity")
    @Expose
    private String vcity;
    @SerializedName("vcountry")
    @Expose
    private String vcountry;
    /**
     * Kept as text like every other value; parse it before any numeric comparison.
     */
    @SerializedName("noOfIngs")
    @Expose
    private String noOfIngs;
    @SerializedName("TW")
    @Expose
    private String TW;
    @SerializedName("decisn")
    @Expose
    private String decisn;

    public String getMnum() {
        return mnum;
    }

    public String getMatch_desc() {
        return match_desc;
    }

    public String getMchDesc() {
        return mchDesc;
    }

    public String getMchState() {
        return mchState;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getStartdt() {
        return startdt;
    }

    public void setStartdt(String startdt) {
        this.startdt = startdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public String getStTme() {
        return stTme;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getGrnd() {
        return grnd;
    }

    public String getVcity() {
        return vcity;
    }

    public String getVcountry() {
        return vcountry;
    }

    public String getNoOfIngs() {
        return noOfIngs;
    }

    public String getTW() {
        return TW;
    }

    public String getDecisn() {
        return decisn;
    }

}
