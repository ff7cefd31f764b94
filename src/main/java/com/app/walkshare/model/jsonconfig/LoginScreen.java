package com.app.walkshare.model.jsonconfig;

/**
 * Has no fields, so the loginScreen object in the config parses to an empty instance.
 */
public class LoginScreen {
}
