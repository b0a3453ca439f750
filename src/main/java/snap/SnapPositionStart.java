/*
 * Snap position that aligns items to the container start: computeOffset ignores all four inputs
 * and always returns 0.
 */
package snap;

public final class SnapPositionStart {
    /**
     * One shared instance, since the class holds no state.
     */
    public static final SnapPositionStart instance = new SnapPositionStart();

    public final int computeOffset(int containerSize, int itemSize, int containerOffset, int itemOffset) {
        return 0;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
