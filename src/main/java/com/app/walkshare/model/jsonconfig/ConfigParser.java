/*
 * Gson model for the config JSON kept by AppDataPref. getConfigParser builds it from the stored
 * string, and each field binds to the key named in its @SerializedName. @Expose matters only when
 * the Gson instance excludes fields without it.
 */
package com.app.walkshare.model.jsonconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigParser {
    @Expose
    @SerializedName("noInternet")
    private String noInternet;

    /**
     * SplashScreen declares no fields, so a JSON object here becomes an empty instance; a missing
     * key leaves null.
     */
    @Expose
    @SerializedName("splashScreen")
    private SplashScreen splashScreen;

    @Expose
    @SerializedName("loginScreen")
    private LoginScreen loginScreen;

    /**
     * The currency text is read straight from the "currency" key.
     */
    @Expose @SerializedName("currency")
    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNoInternet() {
        return noInternet;
    }

    public void setNoInternet(String noInternet) {
        this.noInternet = noInternet;
    }

    public SplashScreen getSplashScreen() {
        return splashScreen;
    }

    public void setSplashScreen(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    public LoginScreen getLoginScreen() {
        return loginScreen;
    }

    public void setLoginScreen(LoginScreen loginScreen) {
        this.loginScreen = loginScreen;
    }
}
