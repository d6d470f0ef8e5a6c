/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.galtelin;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.galtelin.permission.C2D_MESSAGE";
    }
}
