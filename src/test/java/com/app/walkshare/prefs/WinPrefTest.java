package com.app.walkshare.prefs;

import com.app.walkshare.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WinPrefTest {

    private WinPref pref;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        pref = WinPref.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Slot and dice losses count only while the balance is above zero. */
    @Test
    public void slotAndDiceLossesStopAtZeroBalance() {
        pref.setSlotLost();
        pref.setDiceLost();
        assertEquals(0, pref.getSlotLost());
        assertEquals(0, pref.getDiceLost());
        pref.setSlotWin();
        pref.setDiceWin();
        for (int i = 0; i < 8; i++) {
            pref.setSlotLost();
            pref.setDiceLost();
        }
        assertEquals(6, pref.getSlotLost());
        assertEquals(0, pref.getSlotAmount());
        assertEquals(6, pref.getDiceLost());
        assertEquals(0, pref.getDiceAmount());
    }

    /** The card counter moves by the win and loss amounts, is the card amount, and a loss at zero leaves it alone. */
    @Test
    public void cardCounterMovesByAmountUntilZero() {
        pref.setCardLost();
        assertEquals(0, pref.getCardWin());
        pref.setCardWin();
        assertEquals(50, pref.getCardWin());
        assertEquals(50, pref.getCardAmount());
        assertEquals(50, pref.totalAmount());
        for (int i = 0; i < 7; i++) {
            pref.setCardLost();
        }
        assertEquals(0, pref.getCardWin());
    }
}
