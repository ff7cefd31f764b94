/*
 * Presets SupportParameter for each kind of call. login and config use the activity as both
 * activity and context, show a popup that cannot be cancelled and ask for the result to be saved.
 * google sets only a context and the GOOGLE type.
 */
package com.app.walkshare.apiclient;

import android.app.Activity;
import android.content.Context;

/**
 * This class handles all the parameter which need to support to executing apis
 */
public class SupportParameterHandler {
    public static SupportParameter login(Activity activity) {
        SupportParameter supportParameter = new SupportParameter();
        supportParameter.setActivity(activity);
        supportParameter.setContext(activity);
        supportParameter.setApiType(ApiType.PROFILE);
        supportParameter.setIsProgressShown(true);
        supportParameter.setIsCancelable(false);
        supportParameter.setIsSavedToPreferences(true);

        return supportParameter;
    }

    public static SupportParameter config(Activity activity) {
        SupportParameter supportParameter = new SupportParameter();
        supportParameter.setActivity(activity);
        supportParameter.setContext(activity);
        supportParameter.setApiType(ApiType.CONFIG);
        supportParameter.setIsProgressShown(true);
        supportParameter.setIsCancelable(false);
        supportParameter.setIsSavedToPreferences(true);

        return supportParameter;
    }

    /**
     * Without an activity CallBack shows no popup, and the flags not set here keep whatever values
     * SupportParameter starts with.
     */
    public static SupportParameter google(Context context) {
        SupportParameter supportParameter = new SupportParameter();
        supportParameter.setContext(context);
        supportParameter.setApiType(ApiType.GOOGLE);

        return supportParameter;
    }
}
