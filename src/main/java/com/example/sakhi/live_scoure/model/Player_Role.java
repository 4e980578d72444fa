package com.example.sakhi.live_scoure.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one squad player: photo file name, full name and role.
 */
public class Player_Role {

    /**
     * Values are null when a key is missing; nothing here is parsed or checked.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("f_name")
    @Expose
    private String f_name;
    @SerializedName("role")
    @Expose
    private String role;

    public String getImage() {
        return image;
    }

    public String getF_name() {
        return f_name;
    }

    public String getRole() {
        return role;
    }

}
