/*
 * Stand-in for Firebase Remote Config, not the real service: no config server is reached. fetch()
 * succeeds at once and brings no values, and getString gives "" for every key, as the service does
 * for keys never set when no defaults are given.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    /**
     * True from a successful fetch until activateFetched takes it.
     */
    private boolean fetchedPending;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> fetch() {
        fetchedPending = true;
        return new Task<Void>(true);
    }

    /**
     * True when a fetched config was waiting to be activated, as with the service.
     */
    public boolean activateFetched() {
        boolean activated = fetchedPending;
        fetchedPending = false;
        return activated;
    }

    public String getString(String key) {
        return "";
    }
}
