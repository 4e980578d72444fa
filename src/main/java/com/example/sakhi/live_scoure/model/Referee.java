/*
 * Holds the referee's name from the "refereename" key; Gson leaves it null when the key is absent.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the match referee.
 */
public class Referee {

    @SerializedName("refereename")
    @Expose
    private String refereename;

    public String getRefereename() {
        return refereename;
    }

}
