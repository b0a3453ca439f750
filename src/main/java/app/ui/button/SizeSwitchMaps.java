/*
 * Builds, once at class load, two tables from enum ordinal to a 1-based case number, for
 * ButtonSize and ButtonTone, each sized by values().length.
 */
package app.ui.button;

public abstract class SizeSwitchMaps {
	public static final int[] $SwitchMap$button$ButtonSize;
	public static final int[] $SwitchMap$button$ButtonTone;

	static {
		int[] iArr = new int[ButtonSize.values().length];
		// Both tables give ordinal plus one: XS maps to 1, XL to 5, and Black to 2. A
		// NoSuchFieldError leaves only that slot 0.
		try {
			iArr[ButtonSize.XS.ordinal()] = 1;
		} catch (NoSuchFieldError unused) {
		}
		try {
			iArr[ButtonSize.SM.ordinal()] = 2;
		} catch (NoSuchFieldError unused2) {
		}
		try {
			iArr[ButtonSize.MD.ordinal()] = 3;
		} catch (NoSuchFieldError unused3) {
		}
		try {
			iArr[ButtonSize.LG.ordinal()] = 4;
		} catch (NoSuchFieldError unused4) {
		}
		try {
			iArr[ButtonSize.XL.ordinal()] = 5;
		} catch (NoSuchFieldError unused5) {
		}
		$SwitchMap$button$ButtonSize = iArr;
		int[] iArr2 = new int[ButtonTone.values().length];
		try {
			iArr2[ButtonTone.Primary.ordinal()] = 1;
		} catch (NoSuchFieldError unused6) {
		}
		try {
			iArr2[ButtonTone.Black.ordinal()] = 2;
		} catch (NoSuchFieldError unused7) {
		}
		$SwitchMap$button$ButtonTone = iArr2;
	}
}
