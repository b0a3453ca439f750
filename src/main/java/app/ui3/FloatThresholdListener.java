/*
 * Reads the vertical part of a packed offset and sets the back-pressed state to false when it is
 * below -5, or to true when it is above 5. Values from -5 to 5 leave the state unchanged.
 */
package app.ui3;

public final class FloatThresholdListener implements z3.a_2 {
    public final r2.z0_2 $backWasPressed;

    public FloatThresholdListener(r2.z0_2 mutableState2) {
        this.$backWasPressed = mutableState2;
    }

    @Override
    public final long T(int source, long offset) {
        // the low 32 bits of the packed offset hold the vertical component
        int yBits = (int) (offset & 0xffffffffL);
        float y = Float.intBitsToFloat(yBits);
        // For example, y = -6 sets false, y = 3 changes nothing and y = 7 sets true. NaN fails
        // both comparisons, so it changes nothing.
        if (y < -5.0F) {
            this.$backWasPressed.setValue(Boolean.FALSE);
        } else if (Float.intBitsToFloat(yBits) > 5.0F) {
            this.$backWasPressed.setValue(Boolean.TRUE);
        }
        return 0L;
    }
}
