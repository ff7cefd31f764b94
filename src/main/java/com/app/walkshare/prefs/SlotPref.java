/*
 * A singleton over the "SlotPref" preferences file for the slot game. SlotThirdFragment calls
 * setIncreaseAttempt after every finished spin. It keeps a per-cycle attempt count, a lifetime
 * total, the last play time and a winner-popup flag. Win positions 4, 27, 82 and 227 are rebuilt
 * in memory on each construction. Clearing a cycle resets both the count and the popup flag.
 */
package com.app.walkshare.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.util.HashMap;
import java.util.Map;

public class SlotPref {
    private static SlotPref slotPref;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context mContext;

    public SlotPref(Context context) {
        mContext = context;
        pref = context.getSharedPreferences("SlotPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        // Fixed positions, so every launch sees the same four keys.
        fillWinSlots();
    }

    public static SlotPref getInstance(Context context) {

        if (slotPref == null) {
            slotPref = new SlotPref(context);
        }


        return slotPref;
    }

    private String GAMEPLAYED = "GAMEPLAYED";
    private String TOTALGAMEPLAYED = "TOTALGAMEPLAYED";
    private String LASTGAMEPLAYTIME = "LASTGAMEPLAYTIME";

    private String DIFFRENCEBETWEENGOOGLE = "DIFFRENCEBETWEENGOOGLE";


    /**
     * Public thresholds: 3 games, and a 10-hour gap for callers.
     */
    public static int howManyGameAfterActivate = 3;
    /** 10 hours in milliseconds. */
    public static long nextSlotOpenDiffrence = 10 * DateUtils.HOUR_IN_MILLIS;

    /**
     * Only the keys carry information; every value is true.
     */
    public Map<Integer, Boolean> winnerCounter = new HashMap<>();

    //For setting position for winning
    private void fillWinSlots() {
        winnerCounter.put(4, true);
        winnerCounter.put(27, true);
        winnerCounter.put(82, true);
        winnerCounter.put(227, true);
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
     * After a first spin the counts read 1 and 1; a cleared cycle restarts only the first of them.
     */
    public void setIncreaseAttempt() {
        editor.putInt(GAMEPLAYED, getHowManyGamesPlayed() + 1).commit();
        increaseNoOfGamePlayed();
        setLastPlayedTime();
    }

    /**
     * Re-arms the winner popup together with the cycle count, but keeps the total and last play
     * time.
     */
    public void setClearAttempt() {
        editor.putInt(GAMEPLAYED, 0).commit();
        editor.putBoolean("ShowDone", false).commit();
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
     * Returns 0 before the first recorded spin.
     */
    public long getLastPlayedTime() {
        return pref.getLong(LASTGAMEPLAYTIME, 0);
    }

    public void setLastPlayedTime() {
        editor.putLong(LASTGAMEPLAYTIME, System.currentTimeMillis()).commit();
    }
}
