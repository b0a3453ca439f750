/*
 * Deferred call that captures a UserIdentityHandler and a map. On invoke it passes both to one of
 * six UserIdentityHandler static methods, chosen by kind, and returns that result.
 */
package app.userattributes;

import com.moengage.core.internal.data.userattributes.UserIdentityHandler;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Runs the {@link UserIdentityHandler} lambda selected by {@code kind} for a map of identities. */
public final class IdentityMapSupplier implements Function0<Object> {
    public final int kind;
    public final UserIdentityHandler handler;
    /**
     * The map is held by reference as given, so changes the caller makes before invoke are seen by
     * the chosen method.
     */
    public final Map params;

    public IdentityMapSupplier(UserIdentityHandler handler, Map params, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.params = params;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> UserIdentityHandler.d(handler, params);
            case 1 -> UserIdentityHandler.t(handler, params);
            case 2 -> UserIdentityHandler.g(handler, params);
            case 3 -> UserIdentityHandler.r(handler, params);
            case 4 -> UserIdentityHandler.k(handler, params);
            // Kind 5 and any kind outside 0 to 4 call q.
            default -> UserIdentityHandler.q(handler, params);
        };
    }
}
