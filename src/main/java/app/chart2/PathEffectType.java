/*
 * Enumerates the path effect kinds, and each constant's declaration order is also its protobuf
 * number.
 */
package app.chart2;

import org.jetbrains.annotations.Nullable;

public enum PathEffectType {
    DashPathEffect,
    CornerPathEffect,
    Path1DPathEffect;

    /**
     * Looks up the proto enum by ordinal, so DashPathEffect maps to 0 and Path1DPathEffect to 2;
     * reordering these constants changes that mapping, and the result is nullable for numbers with
     * no proto constant.
     */
    @Nullable
    public final app.proto.PathEffectType toProtobufType() {
        return app.proto.PathEffectType.forNumber(ordinal());
    }
}
