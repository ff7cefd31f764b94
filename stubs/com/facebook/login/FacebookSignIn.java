/*
 * Stand-in for the Facebook sign-in service, not the real Facebook SDK: no sign-in service runs
 * here, so logIn signs in one local account at once and hands back a fresh random token (a UUID)
 * with that account's name and email, which are fixed here (NAME and EMAIL below).
 */
package com.facebook.login;

import android.app.Activity;

import java.util.UUID;

public class FacebookSignIn {

    public static final String NAME = "Local Player";
    public static final String EMAIL = "local.player@example.com";

    public interface TokenCallback {
        void onToken(String token, String name, String email);
    }

    private FacebookSignIn() {
    }

    /** Signs the local account in and hands a fresh token, its name and email to the callback at once. */
    public static void logIn(Activity activity, TokenCallback callback) {
        callback.onToken(UUID.randomUUID().toString(), NAME, EMAIL);
    }
}
