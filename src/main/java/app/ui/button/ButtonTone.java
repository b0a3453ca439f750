/*
 * Two button tones, Primary then Black; getEntries lists them in that ordinal order.
 */
package app.ui.button;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ButtonTone {
	Primary,
	Black;

	public static @NotNull EnumEntries getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
