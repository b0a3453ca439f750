/*
 * Enum of eight fit modes, and toTatvaFit maps each one onto the ErrorState constant of the same
 * name. getEntries returns an entries list built once in the static initializer from values().
 */
package app.components;

import app.analytics8.ErrorState;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;
import kotlin.NoWhenBranchMatchedException;

public enum SparkleFit {
    FILL,
    CONTAIN,
    COVER,
    FIT_WIDTH,
    FIT_HEIGHT,
    NONE,

    SCALE_DOWN,
    LAYOUT;

    private static final EnumEntries $ENTRIES;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        // Built once at class load, so every call to getEntries returns the same list.
        SparkleFit[] $VALUES = values();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries($VALUES);
    }

    /**
     * Every constant has its own case. The default branch throws NoWhenBranchMatchedException, and
     * only a constant added without a matching case would reach it.
     */
    @NotNull
    public final ErrorState toTatvaFit() {
        ErrorState fit;
        switch (this) {
            case CONTAIN:
                fit = ErrorState.CONTAIN;
                break;
            case SCALE_DOWN:
                fit = ErrorState.SCALE_DOWN;
                break;
            case COVER:
                fit = ErrorState.COVER;
                break;
            case FILL:
                fit = ErrorState.FILL;
                break;
            case FIT_WIDTH:
                fit = ErrorState.FIT_WIDTH;
                break;
            case FIT_HEIGHT:
                fit = ErrorState.FIT_HEIGHT;
                break;
            case NONE:
                fit = ErrorState.NONE;
                break;
            case LAYOUT:
                fit = ErrorState.LAYOUT;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return fit;
    }
}
