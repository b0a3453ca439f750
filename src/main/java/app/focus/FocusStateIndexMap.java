/*
 * Gives each FocusState ordinal a case number so that a switch can branch on map[state.ordinal()].
 * The order is Active 1, Captured 2, ActiveParent 3, Inactive 4.
 */
package app.focus;

// Ordinal lookup table for switches over FocusState.
public abstract class FocusStateIndexMap
{
    public static final int[] $SwitchMap$app$focus$FocusState;

    static {
        int[] map = new int[FocusState.values().length];
        // Each entry is filled in its own try block, so a constant missing at run time leaves only
        // that slot at 0 and the rest of the table is still built.
        try {
            map[FocusState.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FocusState.Captured.ordinal()] = 2;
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
