/*
 * Enum whose eight constants each carry the Rive runtime Fit of the same name, returned by
 * getValue. getEntries returns the constants as a Kotlin EnumEntries list, built once from
 * values() when the class loads.
 */
package app.analytics8;

import app.rive.runtime.kotlin.core.Fit;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ErrorState {
    FILL(Fit.FILL),
    CONTAIN(Fit.CONTAIN),
    COVER(Fit.COVER),
    FIT_WIDTH(Fit.FIT_WIDTH),
    FIT_HEIGHT(Fit.FIT_HEIGHT),
    NONE(Fit.NONE),
    SCALE_DOWN(Fit.SCALE_DOWN),
    LAYOUT(Fit.LAYOUT);


    @NotNull
    private final Fit value;

    @NotNull
    public final Fit getValue() {
        return value;
    }

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ErrorState(Fit value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
