/*
 * Builds, once at class load, two lookup tables from enum ordinal to a 1-based case number: one
 * for ButtonSizeDp and one for ButtonVariant. Each table is sized by values().length, so any
 * constant not given a number keeps 0.
 */
package app.ui.button;

public abstract class ButtonSwitchMaps {
	public static final int[] $SwitchMap$button$ButtonSizeDp;
	public static final int[] $SwitchMap$button$ButtonVariant;

	static {
		// For ButtonSizeDp the number is ordinal plus one: XL_56 is ordinal 0 and gets 1, and
		// XS_24 is ordinal 4 and gets 5.
		int[] iArr = new int[ButtonSizeDp.values().length];
		// Each store sits in its own try, so a NoSuchFieldError for one missing constant skips
		// only that slot, leaving it 0, while the rest still fill.
		try {
			iArr[ButtonSizeDp.XL_56.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			iArr[ButtonSizeDp.LG_48.ordinal()] = 2;
		} catch (NoSuchFieldError unused2) {
		}
		try {
			iArr[ButtonSizeDp.MD_40.ordinal()] = 3;
		} catch (NoSuchFieldError unused3) {
		}
		try {
			iArr[ButtonSizeDp.SM_32.ordinal()] = 4;
		} catch (NoSuchFieldError unused4) {
		}
		try {
			iArr[ButtonSizeDp.XS_24.ordinal()] = 5;
		} catch (NoSuchFieldError unused5) {
		}
		$SwitchMap$button$ButtonSizeDp = iArr;
		// ButtonVariant numbers follow this listing, not declaration order: Primary, ordinal 0,
		// gets 11, while Ghost, ordinal 12, gets 1. Reordering the enum moves slots but keeps each
		// constant's number.
		int[] iArr2 = new int[ButtonVariant.values().length];
		try {
			iArr2[ButtonVariant.Ghost.ordinal()] = 1;
		} catch (NoSuchFieldError unused6) {
		}
		try {
			iArr2[ButtonVariant.BlackOutline.ordinal()] = 2;
		} catch (NoSuchFieldError unused7) {
		}
		try {
			iArr2[ButtonVariant.WhiteOutline.ordinal()] = 3;
		} catch (NoSuchFieldError unused8) {
		}
		try {
			iArr2[ButtonVariant.SecondaryOutline.ordinal()] = 4;
		} catch (NoSuchFieldError unused9) {
		}
		try {
			iArr2[ButtonVariant.DestructiveOutline.ordinal()] = 5;
		} catch (NoSuchFieldError unused10) {
		}
		try {
			iArr2[ButtonVariant.SuccessOutline.ordinal()] = 6;
		} catch (NoSuchFieldError unused11) {
		}
		try {
			iArr2[ButtonVariant.Secondary.ordinal()] = 7;
		} catch (NoSuchFieldError unused12) {
		}
		try {
			iArr2[ButtonVariant.WhitePrimary.ordinal()] = 8;
		} catch (NoSuchFieldError unused13) {
		}
		try {
			iArr2[ButtonVariant.Transparent.ordinal()] = 9;
		} catch (NoSuchFieldError unused14) {
		}
		try {
			iArr2[ButtonVariant.TransparentSecondary.ordinal()] = 10;
		} catch (NoSuchFieldError unused15) {
		}
		try {
			iArr2[ButtonVariant.Primary.ordinal()] = 11;
		} catch (NoSuchFieldError unused16) {
		}
		try {
			iArr2[ButtonVariant.Black.ordinal()] = 12;
		} catch (NoSuchFieldError unused17) {
		}
		try {
			iArr2[ButtonVariant.White.ordinal()] = 13;
		} catch (NoSuchFieldError unused18) {
		}
		try {
			iArr2[ButtonVariant.Destructive.ordinal()] = 14;
		} catch (NoSuchFieldError unused19) {
		}
		try {
			iArr2[ButtonVariant.Success.ordinal()] = 15;
		} catch (NoSuchFieldError unused20) {
		}
		$SwitchMap$button$ButtonVariant = iArr2;
	}
}
