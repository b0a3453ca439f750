package app.network;

import com.bumptech.glide.d_2;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ConnectionState2 {
    ONLINE,
    OFFLINE;

    /**
     * Built once from values() and returned by getEntries().
     */
    private static final EnumEntries $ENTRIES = d_2.A(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
