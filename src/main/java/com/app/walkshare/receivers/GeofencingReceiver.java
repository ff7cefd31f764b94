/*
 * Concrete subclass of the geofence transition service whose enter, exit and error callbacks all
 * do nothing.
 */
package com.app.walkshare.receivers;

import com.app.walkshare.services.ReceiveGeofenceTransitionIntentService;

public class GeofencingReceiver extends ReceiveGeofenceTransitionIntentService {
    @Override
    protected void onEnteredGeofences(String[] geofenceRequestIds) {

    }

    @Override
    protected void onExitedGeofences(String[] geofenceRequestIds) {

    }

    @Override
    protected void onError(int errorCode) {

    }
}
