/*
 * Five sizes listed largest first, so XL_56 has ordinal 0 and XS_24 ordinal 4; getEntries keeps
 * that order.
 */
package app.ui.button;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ButtonSizeDp {
	XL_56,
	LG_48,
	MD_40,
	SM_32,
	XS_24;

	public static @NotNull EnumEntries getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
