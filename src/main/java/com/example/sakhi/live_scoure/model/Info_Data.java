package com.example.sakhi.live_scoure.model;

/**
 * One key/value row of the match info and venue lists.
 */
public class Info_Data {

    private String keys;
    private String values;

    /**
     * keys is fixed at construction; only values can be changed later, through setValues.
     */
    public Info_Data(String keys, String values) {
        this.keys = keys;
        this.values = values;
    }

    public String getKeys() {
        return keys;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

}
