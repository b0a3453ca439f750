/*
 * Maps wire number 0 to the BlurMaskFilter constant and back, while UNRECOGNIZED, holding -1,
 * stands for any number the enum does not list.
 */
package app.proto;

import com.google.protobuf.b0_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;

public enum BlurMaskFilterMode implements b0_2 {
    BlurMaskFilter(0),
    UNRECOGNIZED(-1);
    
    public static final int BlurMaskFilter_VALUE = 0;
    private static final c0_2 internalValueMap = new FilterEnumMap();
    private final int value;

    private BlurMaskFilterMode(int i) {
        this.value = i;
    }

    /**
     * Any input but 0, including -1, yields null rather than UNRECOGNIZED, so callers must handle
     * null.
     */
    public static BlurMaskFilterMode forNumber(int i) {
        if (i != 0) {
            return null;
        }
        return BlurMaskFilter;
    }

    public static c0_2 internalGetValueMap() {
        return internalValueMap;
    }

    public static d0_2 internalGetVerifier() {
        return FilterEnumMap.INSTANCE;
    }

    @Override // com.google.protobuf.b0_2
    public final int getNumber() {
        // UNRECOGNIZED has no wire number to give, so asking for its -1 throws instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static BlurMaskFilterMode valueOf(int i) {
        return forNumber(i);
    }
}
