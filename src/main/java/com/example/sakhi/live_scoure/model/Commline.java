/*
 * Carries one commentary entry's ball number, text and event as Strings, with a setter for each,
 * so entries can also be built by hand.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one commentary line.
 */
public class Commline {

    /**
     * commentary copies this value, commtxt and event into a Constants row unchanged.
     */
    @SerializedName("ballno")
    @Expose
    private String ballno;
    @SerializedName("commtxt")
    @Expose
    private String commtxt;
    @SerializedName("event")
    @Expose
    private String event;

    public String getBallno() {
        return ballno;
    }

    public void setBallno(String ballno) {
        this.ballno = ballno;
    }

    public String getCommtxt() {
        return commtxt;
    }

    public void setCommtxt(String commtxt) {
        this.commtxt = commtxt;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

}
