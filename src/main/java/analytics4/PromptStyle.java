/*
 * Names two styles whose strings differ in case: SYSTEM_POPUP maps to system_popup while
 * BOTTOMSHEET maps to Bottomsheet with a capital B, so getValue text cannot be derived from name()
 * by one rule.
 */
package analytics4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PromptStyle {
    SYSTEM_POPUP("system_popup"),
    BOTTOMSHEET("Bottomsheet");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    

    PromptStyle(String value) {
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
