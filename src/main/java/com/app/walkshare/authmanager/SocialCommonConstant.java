/*
 * Groups two public integer constants named for Google sign-in.
 */
package com.app.walkshare.authmanager;

public class SocialCommonConstant {

    public final static int GOOGLESIGNIN = 1001;
    public final static int GOOGLEALLREADYSIGNIN = 1002;
}
