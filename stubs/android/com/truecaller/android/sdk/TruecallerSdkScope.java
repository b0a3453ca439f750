// Stand-in for the Truecaller SDK (com.truecaller.android.sdk, which the registry does not serve). Only the members this app calls: the consent
// options the app sets, kept as given, and the callback that hears the profile request's answer.
package com.truecaller.android.sdk;

import android.content.Context;

public class TruecallerSdkScope {

    final Context context;
    final ITrueCallback callback;
    final int consentMode, buttonColor, loginTextPrefix, loginTextSuffix, consentTitleOption, footerType, sdkOptions;

    TruecallerSdkScope(Builder b) {
        context = b.context;
        callback = b.callback;
        consentMode = b.consentMode;
        buttonColor = b.buttonColor;
        loginTextPrefix = b.loginTextPrefix;
        loginTextSuffix = b.loginTextSuffix;
        consentTitleOption = b.consentTitleOption;
        footerType = b.footerType;
        sdkOptions = b.sdkOptions;
    }

    public static class Builder {
        private final Context context;
        private final ITrueCallback callback;
        private int consentMode, buttonColor, loginTextPrefix, loginTextSuffix, consentTitleOption, footerType, sdkOptions;

        public Builder(Context context, ITrueCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder consentMode(int v) { consentMode = v; return this; }
        public Builder buttonColor(int v) { buttonColor = v; return this; }
        public Builder loginTextPrefix(int v) { loginTextPrefix = v; return this; }
        public Builder loginTextSuffix(int v) { loginTextSuffix = v; return this; }
        public Builder consentTitleOption(int v) { consentTitleOption = v; return this; }
        public Builder footerType(int v) { footerType = v; return this; }
        public Builder sdkOptions(int v) { sdkOptions = v; return this; }

        public TruecallerSdkScope build() {
            return new TruecallerSdkScope(this);
        }
    }
}
