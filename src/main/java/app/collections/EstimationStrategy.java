package app.collections;

import com.bumptech.glide.d_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum EstimationStrategy {
    Lsq2,
    Impulse;

    /**
     * Computed once at class load and reused by every getEntries call.
     */
    private static final EnumEntries<EstimationStrategy> entries = d_2.A(values());

    @NotNull
    public static EnumEntries<EstimationStrategy> getEntries() {
        return entries;
    }
}
