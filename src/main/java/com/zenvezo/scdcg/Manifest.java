/*
 * Holds one permission name as a string constant in a nested class.
 */
package com.zenvezo.scdcg;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN="com.zenvezo.gdlr.openadsdk.permission.TT_PANGOLIN";
    }
}
