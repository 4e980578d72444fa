/*
 * Holds one entry of an innings' fow list. Gson fills four annotated string fields, and a name
 * field with no Gson annotations is set through setName.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fow {

    @SerializedName("run")
    @Expose
    private String run;
    @SerializedName("wicketnbr")
    @Expose
    private String wicketnbr;
    @SerializedName("overnbr")
    @Expose
    private String overnbr;
    @SerializedName("outBatsmanId")
    @Expose
    private String outBatsmanId;

    /**
     * Stays null until setName is called. getName turns that null into an empty string, so display
     * code can use the result without a null check.
     */
    private String name;

    public String getName() {
        if(name==null)
        {
            return "";
        }
        else
        {
            return name;
        }

    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutBatsmanId() {
        return outBatsmanId;
    }

    public void setOutBatsmanId(String outBatsmanId) {
        this.outBatsmanId = outBatsmanId;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWicketnbr() {
        return wicketnbr;
    }

    public void setWicketnbr(String wicketnbr) {
        this.wicketnbr = wicketnbr;
    }

    public String getOvernbr() {
        return overnbr;
    }

    public void setOvernbr(String overnbr) {
        this.overnbr = overnbr;
    }

}
