/*
 * Enum of two filter modes with numbers 0 and 1, plus UNRECOGNIZED at -1, whose number cannot be
 * read. forNumber maps a number back to a constant, and the internal getters hand out
 * FilterEnumMap instances.
 */
package app.proto;

import com.google.protobuf.b0_2;
import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;

public enum FilterMode implements b0_2 {
    ModeColorFilter(0),
    MatrixColorFilter(1),
    UNRECOGNIZED(-1);
    
    public static final int MatrixColorFilter_VALUE = 1;
    public static final int ModeColorFilter_VALUE = 0;
    /**
     * A fresh instance, distinct from the FilterEnumMap.VERIFIER returned by internalGetVerifier.
     */
    private static final c0_2 internalValueMap = new FilterEnumMap();
    private final int value;

    private FilterMode(int i) {
        this.value = i;
    }

    /**
     * Only 0 and 1 map to constants; any other number, -1 included, gives null rather than
     * UNRECOGNIZED, so forNumber(2) returns null and callers must check for it.
     */
    public static FilterMode forNumber(int i) {
        if (i == 0) {
            return ModeColorFilter;
        }
        if (i != 1) {
            return null;
        }
        return MatrixColorFilter;
    }

    public static c0_2 internalGetValueMap() {
        return internalValueMap;
    }

    public static d0_2 internalGetVerifier() {
        return FilterEnumMap.VERIFIER;
    }

    @Deprecated
    public static FilterMode valueOf(int i) {
        return forNumber(i);
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
