/*
 * Resolves one dependency from the Koin scope of the given component each time invoke runs. Id 0
 * yields FcmTokenHandler and any other id yields ExperimentCoordinator, both looked up with no
 * qualifier and no parameters.
 */
package app.lifecycle2;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.experiment.ExperimentCoordinator;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import payment.flow.FcmTokenHandler;

public final class ComponentServiceFactory implements Function0 {
    public final int id;
    public final ComponentCallbacks callbacks;

    public ComponentServiceFactory(ComponentCallbacks componentCallbacks, int i) {
        this.id = i;
        this.callbacks = componentCallbacks;
    }

    @Override 
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The scope is looked up on every call, so nothing is cached here.
                return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(FcmTokenHandler.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(ExperimentCoordinator.class), null, null);
        }
    }
}
