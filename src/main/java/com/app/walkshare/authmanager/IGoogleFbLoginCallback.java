/*
 * Callback contract for receiving Google and Facebook sign-in tokens and Google logout.
 */
package com.app.walkshare.authmanager;

public interface IGoogleFbLoginCallback {

    void onGoogleTokenReceived(String mToken);
    void onGoogleLogout();
    void onFaceBookTokenReceived(String mToken);
}
