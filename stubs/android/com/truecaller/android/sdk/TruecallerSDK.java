// Stand-in for the Truecaller SDK (com.truecaller.android.sdk, which the registry does not serve). Only the members this app calls: no Truecaller
// app runs in this host, so the SDK is never usable and a profile request asks the caller to verify the number
// another way (onVerificationRequired with no error, as the SDK does under SDK_OPTION_WITH_OTP); no profile is shared.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import java.util.Locale;

public class TruecallerSDK {

    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;
    private Locale locale;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) {
            throw new RuntimeException("TruecallerSDK.init was not called");
        }
        return instance;
    }

    public boolean isUsable() {
        return false;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void getUserProfile(Fragment fragment) {
        scope.callback.onVerificationRequired(null);
    }

    public void getUserProfile(Activity activity) {
        scope.callback.onVerificationRequired(null);
    }

    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
