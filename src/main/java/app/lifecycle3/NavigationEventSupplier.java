/*
 * Supplies one of two navigation objects for a BannerPayload, picked by getterIndex: 0 creates a
 * navigation input and registers it with the payload's dispatcher, and any other index wraps a
 * SwitchRunnable with case 15 in a new GenericMediaWidgetV0.
 */
package app.lifecycle3;

import app.dispatch3.SwitchRunnable;

import kotlin.jvm.functions.Function0;

public final class NavigationEventSupplier implements Function0 {
    public final int getterIndex;
    public final BannerPayload payload;

    public NavigationEventSupplier(BannerPayload bannerPayload, int i) {
        this.getterIndex = i;
        this.payload = bannerPayload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.getterIndex;
        BannerPayload bannerPayload = this.payload;
        switch (i) {
            case 0:
                la.NavigationInput input = new la.NavigationInput();
                // Each invoke with index 0 registers a new input, so two calls add two inputs.
                bannerPayload.getNavigationEventDispatcher().addInput(input);
                return input;
            default:
                return new GenericMediaWidgetV0(new SwitchRunnable(bannerPayload, 15));
        }
    }
}
