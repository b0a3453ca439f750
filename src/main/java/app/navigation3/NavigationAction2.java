/*
 * A no-argument action that performs one navigation step on the captured NavController, chosen by
 * variant. Variants 19, 21 and 22 push the Search, BookingHistoryWebView and PujaAstroSuggestions
 * screens, and variant 9 calls navigateUp. Every other value calls
 * NavigationShortcuts.navigateBack, including negative and out-of-range ones.
 */
package app.navigation3;

import com.fennevia.common.navigation.NavigationShortcuts;
import com.fennevia.common.navigation.Screen;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction2 implements Function0 {
    /**
     * Fixed when the action is built; each press repeats the same navigation.
     */
    public final int variant;
    public final NavController navigator;

    public NavigationAction2(NavController navController, int variant) {
        this.variant = variant;
        navigator = navController;
    }

    @Override
    public final Object invoke() {
        // The three switches run in order, and each matching case returns, so a variant reaches
        // the next switch only when nothing here matched.
        switch (variant) {
            case 0: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 1: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 2: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 3: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 4: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 5: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 6: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 7: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 8: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 9: {
                // Goes through the controller itself instead of the shared back shortcut, and
                // ignores the boolean that navigateUp returns.
                navigator.navigateUp();
                return Unit.INSTANCE;
            }
        }

        // Reached only by values outside 0 to 9. For example, 15 misses the first switch and is
        // handled here.
        switch (variant) {
            case 10: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 11: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 12: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 13: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 14: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 15: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 16: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 17: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 18: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 19: {
                // Search opens with only its third argument set to "puja"; the first two are null.
                final Screen navArgument = new Screen.Search(null, null, "puja");
                navigator.navigate(navArgument);
                return Unit.INSTANCE;
            }
            case 20: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 21: {
                // The booking history screen gets "puja" as its first argument and null as its
                // second.
                Screen.BookingHistoryWebView bookingHistory = new Screen.BookingHistoryWebView("puja", null);
                navigator.navigate(bookingHistory);
                return Unit.INSTANCE;
            }
            case 22: {
                // Navigates to one shared instance, so every press targets the same screen object.
                Screen.PujaAstroSuggestions astro = Screen.PujaAstroSuggestions.INSTANCE;
                navigator.navigate(astro);
                return Unit.INSTANCE;
            }
            case 23: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }

        }
        // Reached only by values outside 0 to 23; from here on, only 24 to 28 are matched
        // explicitly.
        switch (variant) {
            case 24: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 25: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 26: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 27: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            case 28: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
            // Catches every remaining value, such as 29, 100 or -1, and sends it back through
            // navigateBack.
            default: {
                NavigationShortcuts.navigateBack(navigator);
                return Unit.INSTANCE;
            }
        }
    }
}
