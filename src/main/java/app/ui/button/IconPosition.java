/*
 * Four icon placements, None through OnlyIcon; getEntries returns them in declaration order, built
 * once at class load.
 */
package app.ui.button;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum IconPosition {
	None,
	Left,
	Right,
	OnlyIcon;

	public static @NotNull EnumEntries getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
