/*
 * A no-argument action that goes back when there is an earlier back stack entry and runs the
 * fallback otherwise. Variant 0 does this every time. Any other variant first requires the current
 * entry's destination to match Screen.PujaVideoPlayer. When there is no current entry, no
 * destination, or no match, it does nothing.
 */
package app.navigation3;

import com.fennevia.common.navigation.NavigationShortcuts;
import com.fennevia.common.navigation.Screen;
import navigation.NavArgument2;
import androidx.navigation.NavBackStackEntry;
import navigation.NavController;
import navigation.NavRouteMatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ConditionalNavigation implements Function0 {
    /**
     * 0 gives the unconditional behaviour, and any other value gives the guarded one.
     */
    public final int variant;
    public final NavController navigator;
    /**
     * Runs only when there is no previous back stack entry, so it covers the case where back would
     * leave the stack empty.
     */
    public final Function0 fallback;

    public ConditionalNavigation(NavController navController, Function0 fallbackAction, int variant){
        this.variant = variant;
        navigator = navController;
        fallback = fallbackAction;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // A non-null previous entry means there is a screen to return to; with only one
                // entry, the fallback decides what happens.
                NavBackStackEntry destination = navigator.getPreviousBackStackEntry();
                if (destination != null) {
                    NavigationShortcuts.navigateBack(navigator);
                } else {
                    fallback.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Only acts while the video player is the current screen.
                NavBackStackEntry directLastBackStackEntry = navigator.impl.getCurrentBackStackEntry();
                // Each null check ends quietly with Unit, so missing navigation state never
                // reaches the fallback.
                if (directLastBackStackEntry != null) {
                    NavArgument2 destination = directLastBackStackEntry.destination;
                    if (destination != null) {
                        int defaultId = NavArgument2.DEFAULT_ID;
                        if (NavRouteMatcher.matches(destination, Reflection.getOrCreateKotlinClass(Screen.PujaVideoPlayer.class))) {
                            // This is the same back-or-fallback choice as variant 0, with the
                            // previous entry read again at this point.
                            if (navigator.getPreviousBackStackEntry() != null) {
                                NavigationShortcuts.navigateBack(navigator);
                            } else {
                                fallback.invoke();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
