/*
 * Abstract IntentService base for geofence transitions that gives its worker thread a name and
 * declares enter, exit and error callbacks for subclasses. onHandleIntent is empty, so this class
 * never calls any of them.
 */
package com.app.walkshare.services;

import android.app.IntentService;
import android.content.Intent;

public abstract class ReceiveGeofenceTransitionIntentService extends IntentService {

    public ReceiveGeofenceTransitionIntentService() {
        super("ReceiveGeofenceTransitionIntentService");

    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /**Abstract methods to override*/
    protected abstract void onEnteredGeofences(String[] geofenceRequestIds);
    protected abstract void onExitedGeofences(String[] geofenceRequestIds);
    protected abstract void onError(int errorCode);
}
