package app.navigation3;

import kotlinx.coroutines.flow.FlowCollector;
import app.ui2.MandirScreenKt;
import com.fennevia.common.navigation.NavigationTabs;
import com.fennevia.common.navigation.Screen;
import navigation.NavController;
import navigation.Navigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * On each emitted value, which is read but not used, it moves to Home and may then open Lanvomex.
 */
public final class HomeCollector implements FlowCollector {
    public final NavController navigator;

    public HomeCollector(NavController navController) {
        navigator = navController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ((Number) obj).intValue();
        boolean isEnabled = (Boolean) NavigationTabs.showLanvomex.getValue();

        // Tab 3 is used when showLanvomex is on. Otherwise the tab is MandirScreenKt.pageSize.
        final int tabIndex = isEnabled ? 3 : MandirScreenKt.pageSize;
        final Screen.Home root = new Screen.Home(tabIndex);
        final NavController navigator = this.navigator;

        navigator.navigate(root, new NavigationActions(navigator, 25));
        // With Lanvomex hidden as a tab, it is pushed as its own screen on top of Home.
        if (!isEnabled) {
            final Screen.Lanvomex lanvomex = new Screen.Lanvomex(null, null, 3, null);
            Navigator.navigateTo(navigator, lanvomex);
        }

        return Unit.INSTANCE;
    }
}
