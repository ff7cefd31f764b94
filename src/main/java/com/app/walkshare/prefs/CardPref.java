/*
 * A singleton over the "CardPref" preferences file that tracks card game play. It keeps a
 * per-cycle attempt count, a lifetime total, the last play time, a winner-popup flag and a set of
 * winning positions. On the first construction it draws four random win points, stores them as a
 * comma-separated string and loads them into winnerCounter. Later constructions reload the stored
 * points, so they stay the same across launches.
 */
package com.app.walkshare.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class CardPref {
    private static CardPref cardPref;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context mContext;

    public CardPref(Context context) {
        mContext = context;
        pref = context.getSharedPreferences("CardPref", Context.MODE_PRIVATE);
        editor = pref.edit();

        // WINPOINTADDED and winnerCounter are declared below, but Java initializes fields before
        // the constructor body runs.
        if (!pref.contains(WINPOINTADDED))
            setWinPoints();
        else
            loadWinPoints();
    }

    public static CardPref getInstance(Context context) {

        if (cardPref == null) {
            cardPref = new CardPref(context);
        }


        return cardPref;
    }

    private String GAMEPLAYED = "GAMEPLAYED";
    private String TOTALGAMEPLAYED = "TOTALGAMEPLAYED";
    private String LASTGAMEPLAYTIME = "LASTGAMEPLAYTIME";

    private String DIFFRENCEBETWEENGOOGLE = "DIFFRENCEBETWEENGOOGLE";


    /**
     * Public thresholds for callers; this class never reads them.
     */
    public static int howManyGameAfterActivate = 2;
    /** 9 hours in milliseconds. */
    public static long nextSlotOpenDiffrence = 9 * DateUtils.HOUR_IN_MILLIS;


    /*
    * For Winning position for points count*/

    private String WINPOINTADDED = "WINPOINTADDED";
    /**
     * Only the keys carry information; every value put here is true.
     */
    public Map<Integer, Boolean> winnerCounter = new HashMap<>();

    private void setWinPoints() {
        // The four ranges are inclusive: 1–3, 12–15, 27–39 and 77–90; e.g. "2,13,30,80".
        String winPoints = getRandomNumber(1, 3) + "," + getRandomNumber(12, 15) + "," + getRandomNumber(27, 39) + "," + getRandomNumber(77, 90);
        editor.putString(WINPOINTADDED, winPoints).commit();
        loadWinPoints();
    }

    private void loadWinPoints() {
        String[] points = pref.getString(WINPOINTADDED, "").split(",");
        for (int counter = 0; counter < points.length; counter++) {
            // Each stored number becomes a key; a repeated number would simply overwrite its own
            // entry.
            winnerCounter.put(Integer.valueOf(points[counter]), true);
        }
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
     * Three separate commits: per-cycle count plus one, lifetime total plus one, then the current
     * time.
     */
    public void setIncreaseAttempt() {
        editor.putInt(GAMEPLAYED, getHowManyGamesPlayed() + 1).commit();
        increaseNoOfGamePlayed();
        setLastPlayedTime();
    }

    /**
     * Restarts the cycle and re-arms the winner popup, but leaves the lifetime total and last play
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


    public long getLastPlayedTime() {
        return pref.getLong(LASTGAMEPLAYTIME, 0);
    }

    public void setLastPlayedTime() {
        editor.putLong(LASTGAMEPLAYTIME, System.currentTimeMillis()).commit();
    }


    private int getRandomNumber(int min, int max) {
        Random randomNum = new Random();
        // nextInt(max - min + 1) + min includes both ends; e.g. (12, 15) draws 0–3 and returns
        // 12–15.
        return randomNum.nextInt(max - min + 1) + min;
    }


}
