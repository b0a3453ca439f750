/*
 * Deferred call that captures an AuthorityHandler. On invoke it passes the handler to one of
 * fourteen AuthorityHandler static methods, chosen by kind, and returns the result.
 */
package network.thunks;

import com.moengage.core.internal.rest.AuthorityHandler;

import kotlin.jvm.functions.Function0;

/** Runs the {@link AuthorityHandler} lambda selected by {@code kind}. */
public final class AuthoritySupplier implements Function0<Object> {
    public final int kind;
    public final AuthorityHandler handler;

    /**
     * The kind is stored unchecked and never changes, so one instance always takes the same
     * branch.
     */
    public AuthoritySupplier(AuthorityHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 12 each have their own branch; for example, kind 5 calls d and kind 10 calls
        // o.
        return switch (kind) {
            case 0 -> AuthorityHandler.r(handler);
            case 1 -> AuthorityHandler.q(handler);
            case 2 -> AuthorityHandler.k(handler);
            case 3 -> AuthorityHandler.g(handler);
            case 4 -> AuthorityHandler.a(handler);
            case 5 -> AuthorityHandler.d(handler);
            case 6 -> AuthorityHandler.i(handler);
            case 7 -> AuthorityHandler.h(handler);
            case 8 -> AuthorityHandler.n(handler);
            case 9 -> AuthorityHandler.f(handler);
            case 10 -> AuthorityHandler.o(handler);
            case 11 -> AuthorityHandler.b(handler);
            case 12 -> AuthorityHandler.l(handler);
            // Kind 13 and any kind outside 0 to 12 call j.
            default -> AuthorityHandler.j(handler);
        };
    }
}
