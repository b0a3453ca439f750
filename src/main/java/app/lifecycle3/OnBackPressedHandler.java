/*
 * Back-press handler that, when constructed, creates a registry which listens through a
 * SwitchingListener (case 4) on the given dispatcher, adds itself to that registry and keeps it;
 * changes to its enabled state are ignored.
 */
package app.lifecycle3;

import app.dispatch8.SwitchingListener;

public final class OnBackPressedHandler extends la.NavigationHandler {
    public final la.NavigationHandlerRegistry navigationEventHandler;

    public OnBackPressedHandler(GenericMediaWidgetV0 dispatcher) {
        la.NavigationHandlerRegistry registry = new la.NavigationHandlerRegistry(new SwitchingListener(dispatcher, 4));
        registry.addHandler(this);
        this.navigationEventHandler = registry;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {

    }
}
