/*
 * Further supported languages, Telugu and Kannada, each carrying the code string that getCode
 * returns; getEntries exposes both in declaration order.
 */
package app.ui6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SupportedLanguage {

    /** Telugu language. */
    TELUGU("te"),

    /** Kannada language. */
    KANNADA("kn");

    /**
     * Built once when the class loads, from values().
     */
    private static final EnumEntries<SupportedLanguage> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String code;

    SupportedLanguage(String code) {
        this.code = code;
    }

    /** Returns the ISO 639-1 language code. */
    @NotNull
    public final String getCode() {
        return code;
    }

    @NotNull
    public static EnumEntries<SupportedLanguage> getEntries() {
        return entries;
    }
}
