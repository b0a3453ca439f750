/*
 * Captures an InAppUserStateObserver and a UserStateData so that one of two observer calls can run
 * later through Function0.invoke.
 */
package app.inapp;

import com.moengage.core.internal.notifier.state.UserStateData;
import com.moengage.inapp.internal.observers.InAppUserStateObserver;

import kotlin.jvm.functions.Function0;

public final class InAppUserStateTask implements Function0 {
    public final int mode;
    public final InAppUserStateObserver observer;
    public final UserStateData userState;

    public InAppUserStateTask(InAppUserStateObserver inAppUserStateObserver, UserStateData userStateData, int mode) {
        this.mode = mode;
        this.observer = inAppUserStateObserver;
        this.userState = userStateData;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UserStateData userStateData = this.userState;
        // Mode 0 passes the captured state to a and every other mode passes it to b. The state is
        // fixed at construction, so each invoke sees the same value.
        switch (this.mode) {
            case 0:
                return InAppUserStateObserver.a(this.observer, userStateData);
            default:
                return InAppUserStateObserver.b(this.observer, userStateData);
        }
    }
}
