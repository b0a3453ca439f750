package com.fennevia;

/**
 * The build's constants, as the Android build would generate them for the app's package; only the
 * member the code reads. This build makes a release app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
