/*
 * Lookup table from TransitionState ordinal to switch case: Visible maps to 1, PreEnter to 2 and
 * PostExit to 3.
 */
package i1;

public abstract class TransitionStateSwitchMap4 {
    public static final int[] $SwitchMap$i1$TransitionState;

    // Maps TransitionState ordinals to switch case indices.
    static {
        int[] mapping = new int[TransitionState.values().length];
        // Each assignment is guarded on its own, so a constant that is missing at run time leaves
        // only its slot at 0.
        try {
            mapping[TransitionState.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionState.PreEnter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionState.PostExit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$i1$TransitionState = mapping;
    }
}
