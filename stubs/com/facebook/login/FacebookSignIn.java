/*
 * Stand-in for the Facebook sign-in service, not the real Facebook SDK: no sign-in service runs
 * here, so logIn hands back a fresh random token (a UUID) for this device at once.
 */
package com.facebook.login;

import android.app.Activity;

import java.util.UUID;

public class FacebookSignIn {

    public interface TokenCallback {
        void onToken(String token);
    }

    private FacebookSignIn() {
    }

    /** Signs this device in and hands a fresh token to the callback at once. */
    public static void logIn(Activity activity, TokenCallback callback) {
        callback.onToken(UUID.randomUUID().toString());
    }
}
