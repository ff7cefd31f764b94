/*
 * Static helpers for network checks, hiding the soft keyboard, toasts, JSON, screen height,
 * formatting and parsing dates, fetching a time through a Google request, and setting a wake-up
 * alarm. getServerTime passes the raw response string to the caller's callback on success and does
 * nothing on failure. The instance field iUpdateServerTime is separate from the callback that
 * getServerTime takes as a parameter. Toasts use the application instance, so they can be shown
 * without an Activity.
 */
package com.app.walkshare.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.walkshare.apiclient.CallBack;
import com.app.walkshare.apiclient.IAppRequest;
import com.app.walkshare.apiclient.RetrofitClient;
import com.app.walkshare.apiclient.SupportParameterHandler;
import com.app.walkshare.application.LuckToEarnApplication;
import com.app.walkshare.broadcastRc.LocalNotifications;
import com.app.walkshare.model.common.Errors;
import com.app.walkshare.model.common.GsonUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {

    public IUpdateServerTime iUpdateServerTime;

    /**
     * This Function used for momitoring Internet status
     * @param context
     * @return
     *
     */
    public static boolean isConnectedToInternet(Context context) {
        boolean check = false;
        ConnectivityManager conectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] ntwrkInfoList = conectivityManager.getAllNetworkInfo();

        // Returns true at the first Wi-Fi or mobile network that reports itself connected. Other
        // network types are skipped, and an empty list gives false.
        for(NetworkInfo ntwrkInfo : ntwrkInfoList) {
            if (ntwrkInfo.getType() == ConnectivityManager.TYPE_WIFI || ntwrkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                if (ntwrkInfo.isConnected()) {
                    check = true;
                    break;
                }
            }
        }
        return check;
    }

    /**
     * Call to the method to hide keyboard
     * @param mActivity used for activity to hidekeyboard
     */
    public static void hideSoftKeyboard(Activity mActivity) {
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if(mActivity.getCurrentFocus()!=null && inputMethodManager!=null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Call to the method to hide keyboard
     * @param context is activity to hide keyboard
     */
    public static void hideSoftKeyboard(Activity context, View mView) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null) {
            // Flag 0 hides the keyboard however it was shown. mView only supplies the window
            // token, so it must be attached to a window.
            inputMethodManager.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        }
    }

    public static void makeToastShort(String message){
        Toast.makeText(LuckToEarnApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }


    public static void makeToastLong(String message){
        Toast.makeText(LuckToEarnApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static String getJsonString(Object object){

        return GsonUtils.getJson(object);
    }
    public static int getDeviceHeight(Activity context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }
    public static String getDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Calendar cal = Calendar.getInstance();
        return dateFormat.format(cal.getTime());
    }
    /**
     * milliSecond is epoch milliseconds. It is formatted in the device's default time zone and
     * locale with any SimpleDateFormat pattern.
     */
    public static String getDate(long milliSecond, String dateFormat)
    {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSecond);
        return formatter.format(calendar.getTime());
    }

    public static long getDateFullString(String date){
        // Expects text like an HTTP Date header: day name, day, month name, year, time and zone.
        // Names are matched in the default locale, and if parsing fails the current device time is
        // returned instead.
        DateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z");
        Date mDate = null;
        try {
            mDate = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDate == null ? System.currentTimeMillis() : mDate.getTime();
    }

    public static void getServerTime(Context context, IUpdateServerTime mIUpdateServerTime){
        IAppRequest client = RetrofitClient.getGoogleRequest();
        // The body is handed over as a raw string with no parsing. On failure nothing is reported,
        // so serverTime is called only on success.
        client.getGoogleResponse(new CallBack<String>(SupportParameterHandler.google(context)) {
            @Override
            public void success(String response) {
                mIUpdateServerTime.serverTime(response);
            }

            @Override
            public void failed(Errors errors) {

            }
        });
    }
    public static void setWakeUpAlarm(Context context, long timeInMilis, int requestCode) {
        Intent intentAlarm = new Intent(context, LocalNotifications.class);
        intentAlarm.putExtra("type",requestCode);
        // The request code 1253 is fixed and FLAG_UPDATE_CURRENT is set, so every call reuses the
        // same PendingIntent and replaces its type extra. AlarmManager.set then replaces the alarm
        // set by an earlier call, so only the latest time and type stay scheduled.
        PendingIntent servicePendingIntent = PendingIntent.getBroadcast(context, 1253, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT | Intent.FILL_IN_DATA);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP reads timeInMilis as wall-clock time and wakes the device. On newer Android
        // versions, set may deliver the alarm later than asked.
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMilis, servicePendingIntent);
    }

    /**
     * Callback for getServerTime that receives the response body exactly as the request returned
     * it.
     */
    public interface IUpdateServerTime {
        void serverTime(String time);
    }
}
