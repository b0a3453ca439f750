/*
 * Maps each StrictnessMode ordinal to a switch case number: Strict to 1, Balanced to 2, Relaxed to
 * 3.
 */
package app.options2;

public abstract class ValidationModeMap {
    public static final int[] $SwitchMap$app$options2$StrictnessMode;

    static {
        // Sized from values(), so every ordinal is in range. A constant that is missing at run
        // time raises NoSuchFieldError, which is swallowed and leaves that slot 0.
        int[] mapping = new int[StrictnessMode.values().length];
        try {
            mapping[StrictnessMode.Strict.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            mapping[StrictnessMode.Balanced.ordinal()] = 2;
        }
        catch(NoSuchFieldError ignored) {
        }
        try {
            mapping[StrictnessMode.Relaxed.ordinal()] = 3;
        }
        catch(NoSuchFieldError ignored) {
        }
        $SwitchMap$app$options2$StrictnessMode = mapping;
    }
}
