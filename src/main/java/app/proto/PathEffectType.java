/*
 * Protobuf enum of three path-effect kinds numbered 0 to 2, plus UNRECOGNIZED for numbers outside
 * that range. forNumber and getNumber translate between numbers and constants. The value map and
 * verifier come from FilterEnumMap for the protobuf runtime.
 */
package app.proto;

import com.google.protobuf.Internal;

public enum PathEffectType implements Internal.EnumLite {
    DashPathEffect(0),
    CornerPathEffect(1),
    Path1DPathEffect(2),
    UNRECOGNIZED(-1);

    public static final int CornerPathEffect_VALUE = 1;
    public static final int DashPathEffect_VALUE = 0;
    /**
     * One shared map instance is returned by internalGetValueMap to the runtime.
     */
    private static final Internal.EnumLiteMap internalValueMap = new FilterEnumMap();
    public static final int Path1DPathEffect_VALUE = 2;
    private final int value;

    private PathEffectType(int value) {
        this.value = value;
    }

    @Override  // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED has no wire number, so asking for its number throws rather than returning
        // -1.
        if(this == PathEffectType.UNRECOGNIZED) {
            throw new IllegalArgumentException("Can\'t get the number of an unknown enum value.");
        }
        return this.value;
    }

    public static Internal.EnumLiteMap internalGetValueMap() {
        return PathEffectType.internalValueMap;
    }

    /**
     * Maps a wire number to its constant, for example 1 to CornerPathEffect.
     */
    public static PathEffectType forNumber(int number) {
        switch(number) {
            case 0: {
                return PathEffectType.DashPathEffect;
            }
            case 1: {
                return PathEffectType.CornerPathEffect;
            }
            case 2: {
                return PathEffectType.Path1DPathEffect;
            }
            default: {
                // Unknown numbers, including -1, give null rather than UNRECOGNIZED. Callers must
                // handle null.
                return null;
            }
        }
    }

    @Deprecated
    public static PathEffectType valueOf(int number) {
        return PathEffectType.forNumber(number);
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return FilterEnumMap.VERIFIER;
    }
}
