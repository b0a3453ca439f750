/*
 * Turns one of two InAppUserStateObserver calls into a Kotlin Function0, chosen by the mode fixed
 * at construction.
 */
package app.inapp;

import com.moengage.inapp.internal.observers.InAppUserStateObserver;

import kotlin.jvm.functions.Function0;

public final class InAppObserverTask implements Function0 {
    public final int mode;
    public final InAppUserStateObserver observer;

    public InAppObserverTask(InAppUserStateObserver inAppUserStateObserver, int mode) {
        this.mode = mode;
        this.observer = inAppUserStateObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 calls c; any other mode calls d.
        switch (this.mode) {
            case 0:
                return InAppUserStateObserver.c(this.observer);
            default:
                return InAppUserStateObserver.d(this.observer);
        }
    }
}
