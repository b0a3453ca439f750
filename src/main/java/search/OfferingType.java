package search;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OfferingType {
    OFFERING,
    PUJA,
    UNKNOWN;

    /**
     * Built once from values(), so entries keep declaration order: OFFERING, PUJA, UNKNOWN.
     */
    private static final EnumEntries<OfferingType> entries = com.bumptech.glide.d_2.A(values());

    @NotNull
    public static EnumEntries<OfferingType> getEntries() {
        return entries;
    }
}
