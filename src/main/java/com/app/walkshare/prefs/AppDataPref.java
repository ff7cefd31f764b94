/*
 * Wraps the "AppDataPref" preferences file. It holds the raw profile and config JSON from API
 * responses, user details, share flags, two ad counters, a coin balance and a rotate time. It is
 * not a singleton: each instance opens the same file with its own editor, so instances share
 * values only through the file. Every write commits synchronously before returning.
 * getConfigParser turns the stored config string into a ConfigParser.
 */
package com.app.walkshare.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.walkshare.apiclient.ApiType;
import com.app.walkshare.model.common.GsonUtils;
import com.app.walkshare.model.jsonconfig.ConfigParser;
import com.app.walkshare.util.Utils;

public class AppDataPref {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * Static values shared through the class; they are not stored in preferences.
     */
    public static int typeAd = 1;
    public static int perCount = 2;

    private String PROFILE = "PROFILE";
    private String CONFIG = "CONFIG";
    private String COINCOUNT = "COINCOUNT";
    /**
     * Stored under "GOOGLEAD", so changing this string loses existing counts.
     */
    private String GOOGLE_AD = "GOOGLEAD";
    /**
     * Stored under "OTHERAD" although the field is named after Flurry.
     */
    private String FLURRY_AD = "OTHERAD";
    private String FACEBOOKACESSTOKEN = "FACEBOOKACESSTOKEN";
    private String PROFILE_PIC = "PROFILE_PIC";
    private String NAME = "NAME";

    private int TOTAL_ADS_ALL = 10;
    private String LAST_ADD_DATE = "LAST_ADD_DATE";

    private String EMAIL = "EMAIL";

    /**
     * Public so callers can read these key names.
     */
    public String ISFBSHARINGDONE = "ISFBSHARINGDONE";
    public String ISWHATAPPSHARINGDONE = "ISWHATAPPSHARINGDONE";


    public AppDataPref(Context context) {
        pref = context.getSharedPreferences("AppDataPref", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Only PROFILE and CONFIG responses are stored; any other ApiType passes through untouched,
     * and a null apiType throws from the switch.
     */
    public void saveAppData(String responseString, ApiType apiType) {
        switch (apiType) {
            case PROFILE:
                editor.putString(PROFILE, responseString).commit();
                break;
            case CONFIG:
                editor.putString(CONFIG, responseString).commit();
                break;

        }
    }

    public void setFaceBookSharingDone(boolean isDone) {
        editor.putBoolean(ISFBSHARINGDONE, isDone).commit();
    }

    public void setWhatsappSharingDone(boolean isDone) {
        editor.putBoolean(ISWHATAPPSHARINGDONE, isDone).commit();
    }

    public boolean getFaceBookSharingStatus() {
        return pref.getBoolean(ISFBSHARINGDONE, false);
    }

    public boolean getWhatsAppSharingStatus() {
        return pref.getBoolean(ISWHATAPPSHARINGDONE, false);
    }

    /**
     * Stores whatever string Utils.getDate returns; getLastDate gives "" before the first call.
     */
    public void setLastDate() {
        editor.putString(LAST_ADD_DATE, Utils.getDate()).commit();
    }

    public String getLastDate() {
        return pref.getString(LAST_ADD_DATE, "");
    }

    public void setProfilePic(String profilePic) {
        editor.putString(PROFILE_PIC, profilePic).commit();
    }

    public String getProfilePic() {
        return pref.getString(PROFILE_PIC, "");
    }

    public void setName(String name) {
        editor.putString(NAME, name).commit();
    }

    public String getName() {
        return pref.getString(NAME, "");
    }

    public void setEmail(String email) {
        editor.putString(EMAIL, email).commit();
    }

    public String getEmail() {
        return pref.getString(EMAIL, "");
    }


    public void setFacebookToken(String token) {
        editor.putString(FACEBOOKACESSTOKEN, token).commit();
    }

    public String getFacebookToken() {
        return pref.getString(FACEBOOKACESSTOKEN, "");
    }

    /**
     * Resets both ad counters and both share flags but keeps coins, user details, profile and
     * config.
     */
    public void setToInitial() {
        editor.putInt(GOOGLE_AD, 0).commit();
        editor.putInt(FLURRY_AD, 0).commit();

        setFaceBookSharingDone(false);
        setWhatsappSharingDone(false);

    }


    /**
     * Stores the current count plus one; e.g. 2 becomes 3.
     */
    public void increaseGoogle(int count) {
        editor.putInt(GOOGLE_AD, getGoogleCount() + 1).commit();
    }

    /**
     * Never goes below zero; at 0 nothing is written.
     */
    public void decGoogle() {
        if (getGoogleCount() > 0)
            editor.putInt(GOOGLE_AD, getGoogleCount() - 1).commit();
    }

    public int getGoogleCount() {
        return pref.getInt(GOOGLE_AD, 0);
    }


    /**
     * Stores the current count plus one, like the Google counter.
     */
    public void increaseFlurryAd(int count) {
        editor.putInt(FLURRY_AD, getFlurryCount() + 1).commit();
    }

    public int getFlurryCount() {
        return pref.getInt(FLURRY_AD, 0);
    }


    /**
     * Adds count to the balance; e.g. 10 plus 5 stores 15.
     */
    public void addCoin(int count) {
        editor.putInt(COINCOUNT, getCoinCount() + count).commit();
    }

    public int getCoinCount() {
        return pref.getInt(COINCOUNT, 0);
    }

    /**
     * No lower bound: 3 minus 5 stores -2.
     */
    public void decreaseCoin(int count) {
        editor.putInt(COINCOUNT, getCoinCount() - count).commit();
    }


    public String getProfile() {
        return pref.getString(PROFILE, "");
    }

    public String getConfig() {
        return pref.getString(CONFIG, "");
    }

    /**
     * Parses the stored config anew on each call; nothing is cached.
     */
    public ConfigParser getConfigParser() {
        return GsonUtils.getObject(pref.getString(CONFIG, ""), ConfigParser.class);
    }

    /**
     * Removes every key in this file, including coins, tokens and the stored JSON.
     */
    public void clearAppPrefs() {
        editor.clear();
        editor.commit();
    }

    private String LASTROTATETIME = "LASTROTATETIME";

    public void saveLastRotateTime(long time) {
        editor.putLong(LASTROTATETIME, time).commit();
    }

    /**
     * Returns the time saved by saveLastRotateTime, 0 if none.
     */
    public long getLastRotateCount() {
        return pref.getLong(LASTROTATETIME, 0);
    }

}
