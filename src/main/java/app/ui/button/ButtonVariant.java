/*
 * Fifteen button variants; getEntries returns them in declaration order, and ButtonSwitchMaps maps
 * each ordinal to its own case number, independent of this order.
 */
package app.ui.button;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ButtonVariant {
	Primary,
	Secondary,
	SecondaryOutline,
	White,
	WhitePrimary,
	WhiteOutline,
	Black,
	BlackOutline,
	Destructive,
	DestructiveOutline,
	Success,
	SuccessOutline,
	Ghost,
	Transparent,
	TransparentSecondary;

	public static @NotNull EnumEntries getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
