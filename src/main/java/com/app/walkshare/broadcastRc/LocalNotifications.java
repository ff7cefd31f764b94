/*
 * Broadcast receiver that posts the same local notification on every broadcast it gets, ignoring
 * the intent's contents. Tapping the notification opens the splash screen. It builds a back stack
 * for the splash activity, wraps it in a pending intent, and passes a notification built around
 * that intent to the notification manager.
 */
package com.app.walkshare.broadcastRc;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.app.walkshare.R;
import com.app.walkshare.activity.SplashScreenActivity;

public class LocalNotifications extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A fixed id means a new notification replaces one that is still showing instead of
        // stacking beside it.
        int NOTIFY_ME_ID=12;
        String channel = "1234";
        int icon = R.drawable.wheel_icon;
        CharSequence message = "You are unlock, Now you can give a try for next round";
        long when = System.currentTimeMillis();
        CharSequence titleNoti = "You are unlocked";

        Intent resultIntent = new Intent(context, SplashScreenActivity.class);
        // The task stack includes the activity's declared parent chain, so Back from the splash
        // screen follows that chain.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across broadcasts
        // instead of creating a new one each time.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // Auto-cancel removes the notification once the user taps it.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channel)
                        .setSmallIcon(icon)
                        .setContentTitle(titleNoti)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(resultPendingIntent);
        // Get an instance of the NotificationManager service
        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(context);
        notificationManager.notify(NOTIFY_ME_ID,  mBuilder.build());

    }
}
