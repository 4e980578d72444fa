/*
 * Holds the extras figures of one scoring record as Gson-mapped strings, with one field per JSON
 * key and a plain getter and setter for each. Innings keeps one of these in its extras field.
 * Every value stays as text, so a caller that needs a number must parse it.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Extras {

    /**
     * Gson reads a JSON number into a String field as its text, so 5 and "5" both end up here as
     * "5". A missing key leaves the field null.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("byes")
    @Expose
    private String byes;
    @SerializedName("legByes")
    @Expose
    private String legByes;
    @SerializedName("wideBalls")
    @Expose
    private String wideBalls;
    @SerializedName("noBalls")
    @Expose
    private String noBalls;
    @SerializedName("penalty")
    @Expose
    private String penalty;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getByes() {
        return byes;
    }

    public void setByes(String byes) {
        this.byes = byes;
    }

    public String getLegByes() {
        return legByes;
    }

    public void setLegByes(String legByes) {
        this.legByes = legByes;
    }

    public String getWideBalls() {
        return wideBalls;
    }

    public void setWideBalls(String wideBalls) {
        this.wideBalls = wideBalls;
    }

    public String getNoBalls() {
        return noBalls;
    }

    public void setNoBalls(String noBalls) {
        this.noBalls = noBalls;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

}
