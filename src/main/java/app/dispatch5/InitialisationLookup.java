/*
 * Binds an InitialisationHandler and an SdkInstance to a fixed id so that a two-argument static
 * method can be called later with no arguments. invoke returns that call's result unchanged.
 */
package app.dispatch5;

import com.moengage.core.internal.initialisation.InitialisationHandler;
import com.moengage.core.internal.model.SdkInstance;

import kotlin.jvm.functions.Function0;

// Calls the InitialisationHandler accessor selected by id for an SDK instance.
public final class InitialisationLookup implements Function0 {
    public final int id;
    public final InitialisationHandler handler;
    public final SdkInstance instance;

    public InitialisationLookup(InitialisationHandler handler, SdkInstance instance, int id) {
        this.id = id;
        this.handler = handler;
        this.instance = instance;
    }

    @Override
    public final Object invoke() {
        // Id 0 calls A, and any other id calls a, both with the same handler and instance.
        switch (id) {
            case 0:
                return InitialisationHandler.A(handler, instance);
            default:
                return InitialisationHandler.a(handler, instance);
        }
    }
}
