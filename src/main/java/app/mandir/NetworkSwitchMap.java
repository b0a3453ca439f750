package app.mandir;

import errors.NetworkErrorType;

/**
 * Only NETWORK maps to 1; every other error type maps to 0.
 */
public abstract class NetworkSwitchMap {
    public static final int[] $SwitchMap$errors$NetworkErrorType;

    static {
        int[] iArr = new int[NetworkErrorType.values().length];
        // A missing constant is skipped instead of failing class initialisation.
        try {
            iArr[NetworkErrorType.NETWORK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$errors$NetworkErrorType = iArr;
    }
}
