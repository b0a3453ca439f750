// Stand-in for AppsFlyer's optional License Verification module (com.appsflyer:lvl, not served by the
// registry). The served AppsFlyer SDK (af-android-sdk) names these classes; on the JVM (Robolectric) its
// init fails with NoClassDefFoundError when they are absent. Only what the SDK calls.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** The SDK's callback for a licence check. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    /**
     * No Google Play licensing service stands behind this, so every check fails, as on a device
     * without Play: the listener gets onLvlFailure and never a signed result.
     */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Google Play licensing is not available"));
    }
}
