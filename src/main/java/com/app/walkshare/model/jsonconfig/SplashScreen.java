/*
 * Empty model for the splashScreen object of the config JSON; it maps no keys.
 */
package com.app.walkshare.model.jsonconfig;

public class SplashScreen {
}
