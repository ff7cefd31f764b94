package com.app.walkshare.apiclient;

/**
 * This class defines the members of the API groups (resource hierarchy of the API)
 */
public enum ApiType {
    PROFILE, CONFIG, GOOGLE
}
