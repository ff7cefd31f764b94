/*
 * Keeps win and loss tallies for four games (card, slot, dice and wheel) in one private
 * SharedPreferences file and turns them into amounts. Card wins are stored as a running amount,
 * while slot, dice and wheel wins and losses are stored as counts that the get...Amount methods
 * multiply out. Each setter reads the current value, writes the new one through the one shared
 * editor and commits at once, so the next read sees it.
 */
package com.app.walkshare.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.walkshare.application.LuckToEarnApplication;

public class WinPref {

    private static WinPref winPref;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private Context mContext;
    private String CARDWIN = "CARDWIN", DICEWIN="DICEWIN", SLOTWIN="SLOTWIN", WHEELWIN="WHEELWIN";
    private String CARDLOST = "CARDLOST", DICELOST = "DICELOST", SLOTLOST = "SLOTLOST";
    private String WHEELLOST = "WHEELLOST";

    public WinPref(Context context) {
        mContext = context;
        pref = context.getSharedPreferences("WinPref", Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Creates the shared instance on first use. The Context from that first call is the one kept,
     * and contexts passed later are ignored.
     */
    public static WinPref getInstance(Context context) {
        if (winPref == null)
            winPref = new WinPref(context);
        return winPref;
    }

    /**
     * Adds LuckToEarnApplication.cardAmount to the stored card amount, starting from 0 when
     * nothing has been saved yet.
     */
    public void setCardWin()
    {
        editor.putInt(CARDWIN,getCardWin()+ LuckToEarnApplication.cardAmount).commit();
    }

    /**
     * Takes cardAmountLoss off the card amount itself rather than counting a loss, and only while
     * that amount is above zero. A single loss can therefore still take it below zero, as with 5 -
     * 10 = -5.
     */
    public void setCardLost()
    {
        int cardAmount = getCardWin();
        if (cardAmount>0)
            editor.putInt(CARDWIN,getCardWin()- LuckToEarnApplication.cardAmountLoss).commit();
    }

    public int getCardAmount()
    {
        // The card counter already holds the amount. Each recorded loss is worth 10. For example,
        // a counter of 15 and 1 loss give 15 - 10 = 5.
        return getCardWin()- (getCardLost()*10);

    }

    public int getCardWin()
    {
        return pref.getInt(CARDWIN,0);
    }

    public int getCardLost()
    {
        return pref.getInt(CARDLOST, 0);
    }




    public void setSlotWin()
    {
        editor.putInt(SLOTWIN,getSlotWin()+1).commit();
    }

    /**
     * Counts a slot loss only while the current slot amount is positive. Each loss takes 10 off,
     * so with a slotAmount of, say, 5, three wins and one loss give 15 - 10 = 5 > 0, and a second
     * loss is still recorded, leaving -5.
     */
    public void setSlotLost()
    {
        int slotAmount = (getSlotWin()*LuckToEarnApplication.slotAmount)-(getSlotLost()*10);

        if(slotAmount>0)
            editor.putInt(SLOTLOST,getSlotLost()+1).commit();

    }

    public int getSlotAmount()
    {
        return (getSlotWin()*LuckToEarnApplication.slotAmount)-(getSlotLost()*10);

    }

    public int getSlotWin()
    {
        return pref.getInt(SLOTWIN,0);
    }

    public int getSlotLost()
    {
        return pref.getInt(SLOTLOST,0);
    }


    public void setDiceWin()
    {
        editor.putInt(DICEWIN,getDiceWin()+1).commit();
    }

    public void setDiceLost()
    {
        int diceAmount = (getDiceWin()* LuckToEarnApplication.diceAmount)-(getDiceLost()*10);
        if(diceAmount>0)
            editor.putInt(DICELOST,getDiceLost()+1).commit();
    }

    public int getDiceAmount()
    {
        return (getDiceWin()* LuckToEarnApplication.diceAmount)-(getDiceLost()*10);
    }

    public int getDiceWin()
    {
        return pref.getInt(DICEWIN,0);
    }

    public int getDiceLost()
    {
        return pref.getInt(DICELOST,0);
    }

    /**
     * Sums the card amount and each game's wins times its per-win amount. Unlike the get...Amount
     * methods, it subtracts no slot, dice or wheel losses.
     */
    public int totalAmount()
    {
        int totalAmount = getCardWin();
        totalAmount+=getSlotWin()*LuckToEarnApplication.slotAmount;
        totalAmount+=getDiceWin()*LuckToEarnApplication.diceAmount;
        totalAmount+=getWheelWin()*LuckToEarnApplication.wheelAmount;

        return totalAmount;
    }
    public void setWheelWin()
    {
        editor.putInt(WHEELWIN,getWheelWin()+1).commit();
    }

    public void setWheelLost()
    {
        int wheelAmount = (getWheelWin()* LuckToEarnApplication.wheelAmount)-(getWheelLost()*10);

        if(wheelAmount>0)
            editor.putInt(WHEELLOST,getWheelLost()+1).commit();

    }

    public int getWheelAmount()
    {
        return (getWheelWin()*LuckToEarnApplication.wheelAmount)-(getWheelLost()*10);

    }

    public int getWheelWin()
    {
        return pref.getInt(WHEELWIN,0);
    }

    public int getWheelLost()
    {
        return pref.getInt(WHEELLOST,0);
    }


}
