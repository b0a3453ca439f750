/*
 * Five button content layouts; getEntries returns a list built once, after the constants, in
 * declaration order.
 */
package app.ui.button;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ButtonContent {
	IconTrailing,
	IconLeading,
	TextOnly,
	IconOnly,
	TwoText;

	public static @NotNull EnumEntries getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
