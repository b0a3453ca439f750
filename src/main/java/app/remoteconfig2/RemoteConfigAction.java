/*
 * Defers one of seven RemoteConfigHandler calls behind a Kotlin Function0, chosen by the mode
 * fixed at construction.
 */
package app.remoteconfig2;

import com.moengage.core.internal.remoteconfig.RemoteConfigHandler;

import kotlin.jvm.functions.Function0;

public final class RemoteConfigAction implements Function0 {
    public final int mode;
    public final RemoteConfigHandler handler;

    public RemoteConfigAction(RemoteConfigHandler remoteConfigHandler, int mode) {
        this.mode = mode;
        this.handler = remoteConfigHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0 to 5 map to f, g, h, e, c and a, in that order. Mode 6 and every other value,
        // negatives included, fall through to b.
        switch (this.mode) {
            case 0:
                return RemoteConfigHandler.f(this.handler);
            case 1:
                return RemoteConfigHandler.g(this.handler);
            case 2:
                return RemoteConfigHandler.h(this.handler);
            case 3:
                return RemoteConfigHandler.e(this.handler);
            case 4:
                return RemoteConfigHandler.c(this.handler);
            case 5:
                return RemoteConfigHandler.a(this.handler);
            default:
                return RemoteConfigHandler.b(this.handler);
        }
    }
}
