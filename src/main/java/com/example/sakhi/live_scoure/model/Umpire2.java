package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for an umpire of the match officials.
 */
public class Umpire2 {

    /**
     * Null when the reply has no "umpirename" key, since Gson leaves absent keys unset.
     */
    @SerializedName("umpirename")
    @Expose
    private String umpirename;

    public String getUmpirename() {
        return umpirename;
    }

}
