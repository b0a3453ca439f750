package app.lifecycle2;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.experiment.ExperimentCoordinator;

import org.slf4j.helpers.q_2;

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
        // Id 0 resolves FcmTokenHandler. Every other id resolves ExperimentCoordinator, each fresh
        // on every invoke call.
        switch (this.id) {
            case 0:
                return q_2.v(this.callbacks).b(Reflection.getOrCreateKotlinClass(FcmTokenHandler.class), null);
            default:
                return q_2.v(this.callbacks).b(Reflection.getOrCreateKotlinClass(ExperimentCoordinator.class), null);
        }
    }
}
