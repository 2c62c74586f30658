package com.alvalio.app;

/**
 * Build constants that the Android build would generate. The version matches the manifest
 * (versionCode 361, versionName 3.6.1).
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 361;
    public static final String VERSION_NAME = "3.6.1";
    /**
     * Base URL of the feature-use report server. This build names none, so it is blank and
     * FeatureUsageTracker keeps its tallies on the device without sending them.
     */
    public static final String I_HAVE_API_BASE_URL = "";

    private BuildConfig() {}
}
