/*
 * Lists payment statuses, each bound to a lowercase string that getValue returns. PAID and SUCCESS
 * are separate constants with different strings.
 */
package payment.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaymentStatus {

    PAID("paid"),

    SUCCESS("success"),

    FAILED("failed"),

    CANCELLED("cancelled"),

    PENDING("pending");

    /**
     * getEntries returns the statuses in declaration order, from PAID to PENDING.
     */
    private static final EnumEntries<PaymentStatus> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(PaymentStatus.values());

    @NotNull
    private final String value;

    PaymentStatus(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<PaymentStatus> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
