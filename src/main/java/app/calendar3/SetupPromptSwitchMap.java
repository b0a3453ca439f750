/*
 * Fills the table once, when the class is first loaded, giving Calendar 1, Language 2, Location 3
 * and None 4.
 */
package app.calendar3;

import settings.SetupPrompt;

/** Maps {@link SetupPrompt} ordinals to the case numbers used by switches over it. */
public abstract class SetupPromptSwitchMap {
    public static final int[] $SwitchMap$settings$SetupPrompt;

    static {
        // The array is sized from values() so every ordinal has a slot, and any slot not assigned
        // below keeps 0.
        int[] is = new int[SetupPrompt.values().length];
        // Each assignment has its own NoSuchFieldError guard, so a constant absent at runtime
        // leaves only its own slot at 0.
        try {
            is[SetupPrompt.Calendar.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupPrompt.Language.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupPrompt.Location.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SetupPrompt.None.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$settings$SetupPrompt = is;
    }
}
