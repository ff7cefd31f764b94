/*
 * A singleton over the "AdsPref" preferences file that counts Google and StartApp ads shown and
 * stamps the time of the last one. Every write commits synchronously, and counts only grow until
 * clearPref wipes the file. The first context passed to getInstance is the one used; later calls
 * ignore theirs.
 */
package com.app.walkshare.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPref {
    private static AdsPref adsPref;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context mContext;

    public AdsPref(Context context) {
        mContext = context;
        pref = context.getSharedPreferences("AdsPref", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public static AdsPref getInstance(Context context) {

        if (adsPref == null) {
            adsPref = new AdsPref(context);
        }


        return adsPref;
    }

    //For Google
    private static long GOOGLEADSGAPBETWEEN=20000;
    /**
     * A public cap for callers; nothing in this class compares the stored count with it.
     */
    public static int GOOGLEPERDAYCOUNT=30;
    private String GOOGLELASTTIME="GOOGLELASTTIME";

    public void setLastTimeGoogleAdShown(){
        editor.putLong(GOOGLELASTTIME,System.currentTimeMillis()).commit();
    }
    /**
     * Returns 0 when no ad time has been saved.
     */
    public long getLastTimeGoogleAdShown(){
       return pref.getLong(GOOGLELASTTIME,0);
    }


    private String GOOGLEADCOUNT="GOOGLEADCOUNT";
    public void setTodayGOOGLECOUNT(){
        // Reads, adds one and commits; e.g. a stored 4 becomes 5, then the shown time is stamped.
        editor.putInt(GOOGLEADCOUNT,getTodayGOOGLECOUNT()+1).commit();
        setLastTimeGoogleAdShown();
    }
    public int getTodayGOOGLECOUNT(){
        return pref.getInt(GOOGLEADCOUNT,0);
    }


//For Start app
    private static long STARTAPPADSGAPBETWEEN=0;
    public static int STARTAPPPERDAYCOUNT=50;

    private String STARTADCOUNT="STARTADCOUNT";
    public void setTodaySTARTCOUNT(){
        editor.putInt(STARTADCOUNT,getTodaySTARTCOUNT()+1).commit();
        // This counter also stamps GOOGLELASTTIME, so both ad kinds share one last-shown time.
        setLastTimeGoogleAdShown();
    }
    public int getTodaySTARTCOUNT(){
        return pref.getInt(STARTADCOUNT,0);
    }


    /**
     * Removes both counters and the timestamp at once.
     */
    public void clearPref(){
        editor.clear().commit();
    }
}
