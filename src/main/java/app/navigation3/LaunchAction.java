/*
 * A no-argument action that starts a coroutine in the captured scope to navigate with the
 * CoinsUrlBuilder. Variant 0 starts a CoinsUrlNavigator, and any other variant starts a
 * TabCoinsNavigator.
 */
package app.navigation3;

import coins.CoinsUrlBuilder;
import navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import launch.CoroutineLauncher;

public final class LaunchAction implements Function0{
    /**
     * Only 0 selects the CoinsUrlNavigator; every other value selects the tab variant.
     */
    public final int variant;
    public final CoroutineScope scope;
    public final CoinsUrlBuilder action;
    public final NavController navigator;

    public LaunchAction(CoroutineScope scope, CoinsUrlBuilder coinsUrlBuilder, NavController navigator, int variant){
        this.variant = variant;
        this.scope = scope;
        this.action = coinsUrlBuilder;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        final CoroutineScope coroutineScope = this.scope;
        final CoinsUrlBuilder action = this.action;
        switch (this.variant) {
            case 0: {
                // The block gets the builder and the navigation controller, with null as its last
                // argument.
                final CoinsUrlNavigator coinsUrlNavigator = new CoinsUrlNavigator(action, this.navigator, null);
                // invoke returns Unit as soon as launch returns, so the caller never sees the
                // navigation's result.
                CoroutineLauncher.launch(coroutineScope, null, null, coinsUrlNavigator, 3);

                return Unit.INSTANCE;
            }
            default: {
                final TabCoinsNavigator tabCoinsNavigator = new TabCoinsNavigator(action, this.navigator, null);
                CoroutineLauncher.launch(coroutineScope, null, null, tabCoinsNavigator, 3);

                return Unit.INSTANCE;
            }
        }
    }
}
