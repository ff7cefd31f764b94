/*
 * Follows the wake-up alarm path end to end. Utils.setWakeUpAlarm schedules an alarm, the test
 * fires its PendingIntent by hand, LocalNotifications posts exactly one notification, and that
 * notification's content intent starts SplashScreenActivity.
 */
package com.app.walkshare.broadcastRc;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.walkshare.activity.SplashScreenActivity;
import com.app.walkshare.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {

    /** The alarm set by Utils.setWakeUpAlarm fires LocalNotifications: "You are unlocked" opens the splash. */
    @Test
    public void wakeUpAlarmPostsNotificationThatOpensSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The alarm is set one minute ahead. Robolectric's alarm manager records it without firing
        // it, so the scheduled operation is sent directly.
        Utils.setWakeUpAlarm(app, System.currentTimeMillis() + 60000, 2);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        alarm.operation.send();
        // Idling the main looper delivers the broadcast to the receiver before the notification is
        // checked.
        shadowOf(app.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The notification is looked up by id 12, and its title is read from the notification
        // extras.
        Notification notification = shadowOf(manager).getNotification(12);
        assertEquals("You are unlocked", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        notification.contentIntent.send();
        // Sending the content intent records the started activity on the application's shadow.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
    }
}
