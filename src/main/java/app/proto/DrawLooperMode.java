/*
 * Maps the protobuf enum's wire numbers to constants and back: number 0 is LayerDrawLooper, and
 * UNRECOGNIZED stands for a value read that matches no constant. Lookup by number goes through
 * forNumber, while the value map and verifier handed to the protobuf runtime come from
 * DrawLooperModeValueMap.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum DrawLooperMode implements Internal.EnumLite {
    LayerDrawLooper(0),
    UNRECOGNIZED(-1);

    private static final Internal.EnumLiteMap internalValueMap =
            new DrawLooperModeValueMap();

    public static final int LayerDrawLooper_VALUE = 0;
    private final int value;

    private DrawLooperMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED holds -1 only internally, so asking for its number throws rather than
        // returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @Deprecated
    public static DrawLooperMode valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Every number other than 0, including -1, yields null rather than UNRECOGNIZED, so callers
     * must handle null.
     */
    public static DrawLooperMode forNumber(int value) {
        switch (value) {
            case 0:
                return LayerDrawLooper;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return DrawLooperModeValueMap.VERIFIER;
    }
}
