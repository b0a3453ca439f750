/*
 * Lists six outcome constants, each paired with the string getValue returns, which is always the
 * constant name in lowercase; for example SHARE_TRAY_OPENED gives share_tray_opened. getEntries
 * returns them in declaration order from a list built at class load.
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShareOutcome {
    SUCCESS("success"),
    FAILURE("failure"),
    REDIRECT_PLAYSTORE("redirect_playstore"),
    SHARE_TRAY_OPENED("share_tray_opened"),
    REDIRECT_INSTAGRAM("redirect_instagram"),
    WHATSAPP_CHAT_INITIATED("whatsapp_chat_initiated");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    

    ShareOutcome(String value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
    
    @NotNull
    public final String getValue() {
        return this.value;
    }
}
