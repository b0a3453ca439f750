/*
 * Builds lookup tables that map OtpStep and ErrorCategory ordinals to small case numbers for
 * switch statements. Any slot left at 0 has no matching case.
 */
package app.auth.analytics;

import errors.ErrorCategory;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$auth$analytics$OtpStep;
    public static final int[] $SwitchMap$errors$ErrorCategory;

    static {
        int[] is = new int[OtpStep.values().length];
        // Each try skips a constant that is missing at runtime. A changed enum then leaves that
        // slot at 0 instead of failing class initialization.
        try {
            is[OtpStep.PHONE_OTP_VERIFY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OtpStep.EMAIL_OTP_VERIFY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$auth$analytics$OtpStep = is;
        int[] is1 = new int[ErrorCategory.values().length];
        try {
            is1[ErrorCategory.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ErrorCategory.SERVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ErrorCategory.CLIENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[ErrorCategory.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$errors$ErrorCategory = is1;
    }
}
