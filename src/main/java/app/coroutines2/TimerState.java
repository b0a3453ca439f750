package app.coroutines2;

import com.bumptech.glide.d_2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum TimerState {
    Countdown,
    Active,
    Expired;
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = d_2.A(values());
}
