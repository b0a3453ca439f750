/*
 * App display languages, each carrying the code string returned by getCode. DEFAULT reuses HINDI's
 * code but is its own constant, so DEFAULT != HINDI even though their codes match.
 */
package app.ui6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AppLanguage {

    /**
     * English language.
     */
    ENGLISH("en"),

    /**
     * Hindi language (default).
     */
    HINDI("hi"),

    /** Default language — [HINDI]. */
    DEFAULT(HINDI.code);

    /**
     * Built once from values(), so it holds all three constants, DEFAULT included, in declaration
     * order.
     */
    private static final EnumEntries<AppLanguage> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String code;

    AppLanguage(String code) {
        this.code = code;
    }

    /** Returns the ISO 639-1 language code. */
    @NotNull
    public final String getCode() {
        return code;
    }

    @NotNull
    public static EnumEntries<AppLanguage> getEntries() {
        return entries;
    }
}
