/*
 * Lists the supported payment gateways, each with a lowercase string that getValue returns. A
 * single Companion instance is created when the class loads.
 */
package payment.model;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaymentGateway {

    RAZORPAY("razorpay"),

    PHONEPE("phonepe"),

    XPAY("xpay");

    /**
     * Built from values(), so getEntries yields RAZORPAY, PHONEPE and XPAY in that order.
     */
    private static final EnumEntries<PaymentGateway> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(PaymentGateway.values());

    @NotNull
    public static final Companion Companion = new Companion();

    /** The enum's Kotlin companion object (no members of its own). */
    public static final class Companion {
        private Companion() {
        }
    }

    @NotNull
    private final String value;

    PaymentGateway(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<PaymentGateway> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
