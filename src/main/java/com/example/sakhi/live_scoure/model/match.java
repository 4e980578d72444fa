/*
 * Plain holder for one match's display values, all Strings, filled only by setter calls since it
 * carries no Gson annotations. The fields are package-private, so classes in this model package
 * can also read and write them directly, bypassing the accessors.
 */
package com.example.sakhi.live_scoure.model;

public class match {

    /**
     * All ten fields start null, and each getter returns null until its setter runs. No value is
     * parsed, checked or derived from another.
     */
    String name,dated,timed,toss,run,wickate,overcurrent,overtotle,target,crr;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDated() {
        return dated;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }

    public String getTimed() {
        return timed;
    }

    public void setTimed(String timed) {
        this.timed = timed;
    }

    public String getToss() {
        return toss;
    }

    public void setToss(String toss) {
        this.toss = toss;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWickate() {
        return wickate;
    }

    public void setWickate(String wickate) {
        this.wickate = wickate;
    }

    public String getOvercurrent() {
        return overcurrent;
    }

    public void setOvercurrent(String overcurrent) {
        this.overcurrent = overcurrent;
    }

    public String getOvertotle() {
        return overtotle;
    }

    public void setOvertotle(String overtotle) {
        this.overtotle = overtotle;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getCrr() {
        return crr;
    }

    public void setCrr(String crr) {
        this.crr = crr;
    }



}
