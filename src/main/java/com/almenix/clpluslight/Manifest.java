package com.almenix.clpluslight;

/**
 * Wrapper for AndroidManifest.xml parameters.
 */
public final class Manifest {
    /**
     * Permission params
     */
    public static final class permission {
        /**
         * Permission name prefixed with the application package so it stays unique.
         */
        public static final String C2D_MESSAGE = "com.almenix.clpluslight.permission.C2D_MESSAGE";
    }
}
