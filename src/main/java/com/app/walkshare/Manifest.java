/*
 * Holds the C2D_MESSAGE permission name as a compile-time String constant.
 */
package com.app.walkshare;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.application.cardpaytmcash.permission.C2D_MESSAGE";
    }
}
