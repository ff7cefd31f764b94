package com.app.walkshare.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.app.walkshare.application.LuckToEarnApplication;

/**
 * Share helpers for the game screens.
 */
public class ShareUtils {

    /**
     * Picks the share message by the app type, ignoring case, as ProfileFragment does; any other
     * type gets the last text.
     */
    private static String shareText() {
        String name = LuckToEarnApplication.getAppType();
        if (LuckToEarnApplication.bitCoinApp.equalsIgnoreCase(name)) {
            return "Great!!! Free bitcoin \n https://play.google.com/store/apps/details?id=com.application.eragetbitcoinfree";
        } else if (LuckToEarnApplication.paytmApp.equalsIgnoreCase(name)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcashnew";
        } else if (LuckToEarnApplication.paytmAppNew.equalsIgnoreCase(name)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcash";
        } else if (LuckToEarnApplication.onlineCash.equalsIgnoreCase(name)) {
            return "Great!!! Free paytm cash daily  \n https://play.google.com/store/apps/details?id=com.application.getfreeonlinecash";
        } else {
            return "Great!!! Free bitcoin \n https://play.google.com/store/apps/details?id=com.application.getfreepaytmcash";
        }
    }

    /**
     * Sends the share text to WhatsApp. Nothing happens when WhatsApp is not installed.
     */
    public static void shareWhatapp(Activity activity) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText());
        try {
            activity.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {

        }
    }
}
