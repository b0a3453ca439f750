/*
 * Five button sizes from XS to XL; getEntries returns them in declaration order, whose ordinals
 * SizeSwitchMaps uses.
 */
package app.ui.button;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ButtonSize {
	XS,
	SM,
	MD,
	LG,
	XL;

	public static @NotNull EnumEntries getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
