/*
 * Enumerates text match modes with codes 0 to 4, Unknown carrying 0, plus one shared static
 * companion instance.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

public enum StringMatchMode {
    Unknown(0),
    IsExactly(1),
    StartsWith(2),
    EndsWith(3),
    Contains(4);

    @NotNull
    public static final StringMatchModeCompanion Companion = new StringMatchModeCompanion();

    private final int value;

    StringMatchMode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
