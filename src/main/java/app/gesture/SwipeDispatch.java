package app.gesture;

// Lookup table from SwipeType ordinals to switch case labels.
public abstract class SwipeDispatch {
	public static final int[] $SwitchMap$app$gesture$SwipeType;

	static {
		// Entries left at 0 mean a constant has no case label and falls to the default branch.
		int[] map = new int[SwipeType.values().length];
		// Catching NoSuchFieldError keeps the map loading even if a constant is removed from
		// SwipeType.
		try {
			map[SwipeType.VERTICAL_SWIPE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			map[SwipeType.HORIZONTAL_SWIPE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$gesture$SwipeType = map;
	}
}
