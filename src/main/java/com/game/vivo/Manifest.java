/*
 * Defines a custom permission name by appending a fixed suffix to the application id.
 */
package com.game.vivo;

public final class Manifest {

    public static final class permission {

        public static final String TT_PANGOLIN = BuildConfig.APPLICATION_ID + ".openadsdk.permission.TT_PANGOLIN";
    }
}
