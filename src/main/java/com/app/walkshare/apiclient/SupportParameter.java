package com.app.walkshare.apiclient;

import android.app.Activity;
import android.content.Context;

/**
 * The settings one api call runs with: where it shows its dialogs, which api it is, and whether it
 * shows a progress popup, lets it be cancelled and saves its answer.
 */
public class SupportParameter {
    private Activity activity;
    private Context context;
    private ApiType apiType;
    private boolean progressShown;
    private boolean cancelable;
    private boolean savedToPreferences;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ApiType getApiType() {
        return apiType;
    }

    public void setApiType(ApiType apiType) {
        this.apiType = apiType;
    }

    public boolean isProgressShown() {
        return progressShown;
    }

    public void setIsProgressShown(boolean progressShown) {
        this.progressShown = progressShown;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setIsCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isSavedToPreferences() {
        return savedToPreferences;
    }

    public void setIsSavedToPreferences(boolean savedToPreferences) {
        this.savedToPreferences = savedToPreferences;
    }
}
