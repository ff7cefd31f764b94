package com.app.walkshare.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.app.walkshare.fragment.navfragment.ProfileFragment;

/**
 * Share helpers for the game screens.
 */
public class ShareUtils {

    /**
     * Sends the share text to WhatsApp. Nothing happens when WhatsApp is not installed.
     */
    public static void shareWhatapp(Activity activity) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, ProfileFragment.shareText());
        try {
            activity.startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {

        }
    }
}
