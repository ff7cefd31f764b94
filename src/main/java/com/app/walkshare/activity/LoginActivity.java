package com.app.walkshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.walkshare.R;
import com.app.walkshare.authmanager.IGoogleFbLoginCallback;
import com.app.walkshare.prefs.AppDataPref;
import com.facebook.login.FacebookSignIn;

/**
 * {@link LoginActivity} this activity offers Facebook sign-in only. The account's name, email and
 * token are stored in AppDataPref and the game chooser opens in its place.
 */
public class LoginActivity extends BaseActivity implements IGoogleFbLoginCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FacebookSignIn.logIn(LoginActivity.this, new FacebookSignIn.TokenCallback() {
                    @Override
                    public void onToken(String token, String name, String email) {
                        new AppDataPref(LoginActivity.this).setName(name);
                        new AppDataPref(LoginActivity.this).setEmail(email);
                        onFaceBookTokenReceived(token);
                    }
                });
            }
        });
    }

    @Override
    public void onGoogleTokenReceived(String mToken) {
    }

    @Override
    public void onGoogleLogout() {
    }

    /**
     * finish() keeps Back from returning to this screen.
     */
    @Override
    public void onFaceBookTokenReceived(String mToken) {
        new AppDataPref(this).setFacebookToken(mToken);
        startActivity(new Intent(this, GameSelectorActivity.class));
        finish();
    }
}
