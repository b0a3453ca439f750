/*
 * Defines six step constants, from phone and email OTP send and verify to social login and
 * unknown, with entries cached once.
 */
package app.auth.analytics;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OtpStep {
    PHONE_OTP_SEND,
    PHONE_OTP_VERIFY,
    EMAIL_OTP_SEND,
    EMAIL_OTP_VERIFY,
    SOCIAL_LOGIN,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
