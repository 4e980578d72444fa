package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a team; the feeds spell the short name both as "sName" and as "s_name", so both
 * are kept.
 */
public class Team2 {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("sName")
    @Expose
    private String sName;
    @SerializedName("s_name")
    @Expose
    private String s_name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSName() {
        return sName;
    }

    public String getS_name() {
        return s_name;
    }

}
