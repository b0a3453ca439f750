/*
 * Builds two ordinal tables for switches, one over FocusRedirect and one over FocusState, filled
 * once when the class loads. The redirect numbering does not follow declaration order: None 1,
 * Redirected 2, Cancelled 3, RedirectCancelled 4.
 */
package app.focus;

// Ordinal lookup tables for switches over FocusRedirect and FocusState.
public abstract class FocusSwitchMaps {
    public static final int[] $SwitchMap$app$focus$FocusRedirect;
    public static final int[] $SwitchMap$app$focus$FocusState;

    static {
        // For example, Cancelled is declared second, with ordinal 1, yet its slot holds 3, so a
        // switch must use these numbers and not the ordinals.
        int[] redirectMap = new int[FocusRedirect.values().length];
        try {
            redirectMap[FocusRedirect.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            redirectMap[FocusRedirect.Redirected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            redirectMap[FocusRedirect.Cancelled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            redirectMap[FocusRedirect.RedirectCancelled.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$focus$FocusRedirect = redirectMap;
        // This uses the same numbering as FocusStateIndexMap, Active 1 and Captured 2, which is
        // the reverse of FocusStateMapping for those two states.
        int[] stateMap = new int[FocusState.values().length];
        try {
            stateMap[FocusState.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[FocusState.Captured.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[FocusState.ActiveParent.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[FocusState.Inactive.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$focus$FocusState = stateMap;
    }
}
