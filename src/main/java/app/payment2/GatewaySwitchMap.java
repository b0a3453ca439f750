/*
 * Builds a static table from PaymentGateway ordinal to case numbers 1 to 3 for RAZORPAY, PHONEPE
 * and XPAY; any other constant, or one raising NoSuchFieldError, keeps slot 0.
 */
package app.payment2;

import payment.model.PaymentGateway;

public abstract class GatewaySwitchMap {
    public static final int[] $SwitchMap$app$gateway$PaymentGateway;

    static {
        int[] is = new int[PaymentGateway.values().length];
        try {
            is[PaymentGateway.RAZORPAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentGateway.PHONEPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentGateway.XPAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gateway$PaymentGateway = is;
    }
}
