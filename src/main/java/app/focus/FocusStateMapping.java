/*
 * Another FocusState ordinal table with a different order: Captured 1, Active 2, ActiveParent 3,
 * Inactive 4. Code written against this table must not use case numbers from FocusStateIndexMap.
 */
package app.focus;

// Ordinal lookup table for switches over FocusState.
public abstract class FocusStateMapping {
    public static final int[] $SwitchMap$app$focus$FocusState;

    static {
        // Slots start at 0, and a NoSuchFieldError during setup leaves that state's slot there,
        // which matches no case.
        int[] map = new int[FocusState.values().length];
        try {
            map[FocusState.Captured.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusState.Active.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusState.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusState.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$focus$FocusState = map;
    }

}
