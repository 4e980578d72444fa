/*
 * Keeps the FCM registration id in the app's default shared preferences under FCM_REGID;
 * saveFCMRegId writes it with commit, which returns only once the value is stored, and getFCMRegId
 * reads it back or returns defValue when nothing is saved.
 */
package com.example.sakhi.live_scoure.App;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LocalSharedStorage {
    SharedPreferences preferences;
    public static final String FCM_REGID = "FCM_REGID";



    public LocalSharedStorage(Context c) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(c);
    }

    public void saveFCMRegId(String regId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(FCM_REGID, regId);
        editor.commit();
    }

    public String getFCMRegId(String defValue) {
        return preferences.getString(FCM_REGID, defValue);
    }

}
