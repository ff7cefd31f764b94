/*
 * A singleton over the "DicePref" preferences file for the dice game. It keeps a per-cycle attempt
 * count, a lifetime total, the last play time and a winner-popup flag. Win positions 9, 32, 87 and
 * 228 are fixed in memory on each construction and are never stored. Unlike the card and slot
 * stores, clearing an attempt cycle leaves the popup flag set.
 */
package com.app.walkshare.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class DicePref {
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context mContext;
    private static DicePref dicePref;

    public DicePref(Context context) {
        mContext = context;
        pref = context.getSharedPreferences("DicePref", Context.MODE_PRIVATE);
        editor = pref.edit();

        // The win positions are rebuilt in memory here rather than read from preferences.
        fillWinSlots();
    }

    public static DicePref getInstance(Context context) {
        if (dicePref == null)
            dicePref = new DicePref(context);

        return dicePref;
    }

    private String GAMEPLAYED = "GAMEPLAYED";
    private String TOTALGAMEPLAYED = "TOTALGAMEPLAYED";
    private String LASTGAMEPLAYTIME = "LASTGAMEPLAYTIME";

    private String DIFFRENCEBETWEENGOOGLE = "DIFFRENCEBETWEENGOOGLE";


    /**
     * Public thresholds: 2 games, and an 11-hour gap for callers.
     */
    public static int howManyGameAfterActivate = 2;
    /** 11 hours in milliseconds. */
    public static long nextSlotOpenDiffrence = 11 * DateUtils.HOUR_IN_MILLIS;

    /**
     * Only the keys carry information; every value is true.
     */
    public Map<Integer, Boolean> winnerCounter = new HashMap<>();

    //For setting position for winning
    private void fillWinSlots() {
        winnerCounter.put(9, true);
        winnerCounter.put(32, true);
        winnerCounter.put(87, true);
        winnerCounter.put(228, true);
    }

    public void setShownDone() {
        editor.putBoolean("ShowDone", true).commit();
    }

    public boolean isShownWineerPopup() {
        return pref.getBoolean("ShowDone", false);
    }

    //Game Play count control
    public int getHowManyGamesPlayed() {
        return pref.getInt(GAMEPLAYED, 0);
    }

    /**
     * Bumps the cycle count and the lifetime total, then stamps the time, each with its own
     * commit.
     */
    public void setIncreaseAttempt() {
        editor.putInt(GAMEPLAYED, getHowManyGamesPlayed() + 1).commit();
        increaseNoOfGamePlayed();
        setLastPlayedTime();
    }

    /**
     * Resets only the cycle count; ShowDone keeps its value.
     */
    public void setClearAttempt() {
        editor.putInt(GAMEPLAYED, 0).commit();
    }


    public void increaseNoOfGamePlayed() {
        int count = getTotalGamesPlayed();
        count++;
        editor.putInt(TOTALGAMEPLAYED, count).commit();
    }

    public int getTotalGamesPlayed() {
        return pref.getInt(TOTALGAMEPLAYED, 0);
    }


    /**
     * Returns 0 before the first recorded game.
     */
    public long getLastPlayedTime() {
        return pref.getLong(LASTGAMEPLAYTIME, 0);
    }

    public void setLastPlayedTime() {
        editor.putLong(LASTGAMEPLAYTIME, System.currentTimeMillis()).commit();
    }
}
