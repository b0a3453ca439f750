/*
 * Object-factory strategy where b() always returns true and d() fetches the PrefsBetaStore
 * component from the context. paymentConfig stays null until d runs.
 */
package app.model;

import app.payment3.PrefsBetaStore;
import app.sdk.InitRequest;
import app.sdk.InitResponse;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

public final class SdkInitStrategy implements ObjectFactoryInitializationStrategy {
    public PrefsBetaStore paymentConfig;

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final void d(InitRequest sdkContext, InitResponse response) {
        paymentConfig = (PrefsBetaStore)sdkContext.getComponent(PrefsBetaStore.class);
    }

}
