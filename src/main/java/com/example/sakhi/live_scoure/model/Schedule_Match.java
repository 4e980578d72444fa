/*
 * Describes one scheduled match as Gson maps it from a JSON entry: ids, team strings, several
 * short-coded text fields kept under their JSON names, and two integer lists. Every scalar is kept
 * as a String exactly as sent, including isTest and matchTypeId, so any comparison or parsing is
 * left to the caller. The class has only fields and accessor pairs, and nothing here is computed
 * or validated.
 */
package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule_Match {

    @SerializedName("matchid")
    @Expose
    private String matchid;
    @SerializedName("seriesid")
    @Expose
    private String seriesid;
    @SerializedName("nxt_day")
    @Expose
    private String nxtDay;
    @SerializedName("team1")
    @Expose
    private String team1;
    @SerializedName("team2")
    @Expose
    private String team2;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("tr")
    @Expose
    private String tr;
    @SerializedName("dom")
    @Expose
    private String dom;
    @SerializedName("strttm")
    @Expose
    private String strttm;
    @SerializedName("strtdt")
    @Expose
    private String strtdt;
    @SerializedName("dt")
    @Expose
    private String dt;
    @SerializedName("ddt")
    @Expose
    private String ddt;
    @SerializedName("ddtcode")
    @Expose
    private String ddtcode;
    @SerializedName("daycode")
    @Expose
    private String daycode;
    @SerializedName("vnu")
    @Expose
    private String vnu;
    @SerializedName("mnth_yr")
    @Expose
    private String mnthYr;
    @SerializedName("alert")
    @Expose
    private String alert;
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * Kept as a String, not a boolean, so it holds whatever text the JSON carried. A check must
     * compare strings rather than rely on Gson to convert it.
     */
    @SerializedName("isTest")
    @Expose
    private String isTest;
    @SerializedName("matchTypeId")
    @Expose
    private String matchTypeId;
    /**
     * Elements arrive as Integer objects, so comparing them with == instead of equals is
     * unreliable outside the small cached range. The list stays null when the key is absent,
     * because the initializer sets null.
     */
    @SerializedName("country")
    @Expose
    private List<Integer> country = null;
    /**
     * Follows the same null-when-absent rule as country, so callers must check for null before
     * looping.
     */
    @SerializedName("srs_category")
    @Expose
    private List<Integer> srsCategory = null;

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getNxtDay() {
        return nxtDay;
    }

    public void setNxtDay(String nxtDay) {
        this.nxtDay = nxtDay;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public String getDom() {
        return dom;
    }

    public void setDom(String dom) {
        this.dom = dom;
    }

    public String getStrttm() {
        return strttm;
    }

    public void setStrttm(String strttm) {
        this.strttm = strttm;
    }

    public String getStrtdt() {
        return strtdt;
    }

    public void setStrtdt(String strtdt) {
        this.strtdt = strtdt;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getDdt() {
        return ddt;
    }

    public void setDdt(String ddt) {
        this.ddt = ddt;
    }

    public String getDdtcode() {
        return ddtcode;
    }

    public void setDdtcode(String ddtcode) {
        this.ddtcode = ddtcode;
    }

    public String getDaycode() {
        return daycode;
    }

    public void setDaycode(String daycode) {
        this.daycode = daycode;
    }

    public String getVnu() {
        return vnu;
    }

    public void setVnu(String vnu) {
        this.vnu = vnu;
    }

    public String getMnthYr() {
        return mnthYr;
    }

    public void setMnthYr(String mnthYr) {
        this.mnthYr = mnthYr;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIsTest() {
        return isTest;
    }

    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    public String getMatchTypeId() {
        return matchTypeId;
    }

    public void setMatchTypeId(String matchTypeId) {
        this.matchTypeId = matchTypeId;
    }

    /**
     * Returns the list field itself rather than a copy, so changes made through it are seen by
     * every holder of this object.
     */
    public List<Integer> getCountry() {
        return country;
    }

    public void setCountry(List<Integer> country) {
        this.country = country;
    }

    public List<Integer> getSrsCategory() {
        return srsCategory;
    }

    public void setSrsCategory(List<Integer> srsCategory) {
        this.srsCategory = srsCategory;
    }

}
