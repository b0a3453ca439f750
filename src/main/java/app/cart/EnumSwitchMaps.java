/*
 * Builds two int arrays when the class loads, indexed by enum ordinal: one for lifecycle events
 * and one for CTA actions.
 */
package app.cart;

import actions.CtaAction;
import androidx.lifecycle.Lifecycle;

// Ordinal lookup tables used by switches over enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$actions$CtaAction;

    static {
        // The array is sized to the enum's value count, so any constant not listed keeps 0, while
        // listed constants get 1, 2 and so on in order.
        int[] lifecycleEvents = new int[Lifecycle.Event.values().length];
        // Each try catches NoSuchFieldError, so a constant missing at runtime leaves its slot at 0
        // instead of failing class initialization.
        try {
            lifecycleEvents[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lifecycleEvents[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = lifecycleEvents;
        int[] ctaActions = new int[CtaAction.values().length];
        try {
            ctaActions[CtaAction.OPEN_USER_NAME_BOTTOM_SHEET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ctaActions[CtaAction.PLACE_ORDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ctaActions[CtaAction.FILTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ctaActions[CtaAction.REDIRECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$actions$CtaAction = ctaActions;
    }
}
