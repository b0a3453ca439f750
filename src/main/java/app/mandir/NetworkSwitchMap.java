/*
 * Maps ErrorSource ordinals to case numbers: NETWORK gets 1, and every other ErrorSource stays 0.
 */
package app.mandir;

import app.ui6.ErrorSource;

public abstract class NetworkSwitchMap {
    public static final int[] $SwitchMap$errors$NetworkErrorType;

    static {
        int[] iArr = new int[ErrorSource.values().length];
        try {
            // If NETWORK is missing at runtime, the error is swallowed so the table still loads.
            iArr[ErrorSource.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$errors$NetworkErrorType = iArr;
    }
}
