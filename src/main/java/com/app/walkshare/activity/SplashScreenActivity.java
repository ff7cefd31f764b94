/*
 * Entry screen that decides where the user goes next. onCreate shows the splash layout and starts
 * the config request through RetrofitClient, while separately fetching Firebase Remote Config and
 * activating the values only on success. The config callback, on success or failure, opens
 * LoginActivity when the token stored in AppDataPref is empty and CardGameActivity otherwise,
 * finishing the splash either way. Only a successful response is saved to AppDataPref first. A
 * location-permission check and a delayed Handler task use request code 5 and SPLASH_TIME_OUT.
 */
package com.app.walkshare.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.app.walkshare.R;
import com.app.walkshare.apiclient.ApiType;
import com.app.walkshare.apiclient.CallBack;
import com.app.walkshare.apiclient.IAppRequest;
import com.app.walkshare.apiclient.RetrofitClient;
import com.app.walkshare.apiclient.SupportParameterHandler;
import com.app.walkshare.model.common.Errors;
import com.app.walkshare.model.common.GsonUtils;
import com.app.walkshare.model.jsonconfig.ConfigParser;
import com.app.walkshare.prefs.AppDataPref;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * {@link SplashScreenActivity} this activity fetches the Firebase remote config and the app config,
 * then opens CardGameActivity if the user is already logged in, otherwise LoginActivity.
 */
public class SplashScreenActivity extends BaseActivity {
    /**
     * Delay in milliseconds before the navigateToNextScreen runnable runs.
     */
    private static int SPLASH_TIME_OUT = 1000;
    private FirebaseDatabase firebaseDatabase;
    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen_layout);
        // The request is asynchronous, so routing happens in its callback, regardless of whether
        // the remote config fetch below has finished.
        callForConfig();

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Passing this activity scopes the listener to it, so the callback is dropped once the
        // activity stops.
        firebaseRemoteConfig.fetch().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values take effect only after activation; on a failed fetch
                            // the previously active values stay in use.
                            firebaseRemoteConfig.activateFetched();

                        }
                    }
                });

    }

    private void callForConfig() {
        final AppDataPref appDataPref = new AppDataPref(this);
        IAppRequest client = RetrofitClient.getService();
        client.getConfigData(new CallBack<ConfigParser>(SupportParameterHandler.config(this)) {
            @Override
            public void success(ConfigParser response) {
                // The response is serialised to JSON and stored under ApiType.CONFIG before the
                // screen is left.
                String configData = GsonUtils.getJson(response);
                appDataPref.saveAppData(configData, ApiType.CONFIG);
                // An empty token routes to login; any other value is treated as logged in.
                if (appDataPref.getFacebookToken().equalsIgnoreCase("")){
                    Intent loginActivityIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                    startActivity(loginActivityIntent);
                    // finish() removes the splash so that Back from the next screen does not
                    // return here.
                    finish();
                } else {
                    Intent cardGameActivityIntent = new Intent(SplashScreenActivity.this, CardGameActivity.class);
                    startActivity(cardGameActivityIntent);
                    finish();
                }
            }

            @Override
            public void failed(Errors errors) {
                // On failure nothing new is saved, and routing uses the same token test as the
                // success path.
                if (appDataPref.getFacebookToken().equalsIgnoreCase("")){
                    Intent loginActivityIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                    startActivity(loginActivityIntent);
                    finish();
                } else {
                    Intent cardGameActivityIntent = new Intent(SplashScreenActivity.this, CardGameActivity.class);
                    startActivity(cardGameActivityIntent);
                    finish();
                }
            }
        });
    }

    private void navigateToNextScreen() {
        // new Handler() binds to the calling thread's Looper, here the main thread, and runs the
        // task after SPLASH_TIME_OUT ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppDataPref appDataPref = new AppDataPref(getApplicationContext());
            }
        }, SPLASH_TIME_OUT);
    }

    private void checkPermissions() {
        // Runtime permission requests exist only from Android M (API 23); earlier versions grant
        // permissions at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String perFineLocation[] = {Manifest.permission.ACCESS_FINE_LOCATION};
            String perAccessLocation[] = {Manifest.permission.ACCESS_COARSE_LOCATION};
            // Coarse location is requested first, and fine location is asked for only once coarse
            // is granted; only with both granted does it move on to navigateToNextScreen. Both
            // requests use request code 5.
            if (!isPermissionAccepted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                requestPermissions(perAccessLocation, 5);
            } else if (!isPermissionAccepted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(perFineLocation, 5);
            } else {
                navigateToNextScreen();
            }
        } else {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked, which matches the single permission
        // each request asks for.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean isPermissionAccepted(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;

     }
}
