/*
 * Deferred call that captures a UserIdentityHandler. On invoke it passes the handler to one of
 * fifteen UserIdentityHandler static methods, chosen by kind, and returns the result.
 */
package app.userattributes;

import com.moengage.core.internal.data.userattributes.UserIdentityHandler;

import kotlin.jvm.functions.Function0;

/** Runs the {@link UserIdentityHandler} lambda selected by {@code kind}. */
public final class UserIdentitySupplier implements Function0<Object> {
    public final int kind;
    public final UserIdentityHandler handler;

    /**
     * The kind is stored unchecked and never changes, so one instance always takes the same
     * branch.
     */
    public UserIdentitySupplier(UserIdentityHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 13 are matched one to one; for example, kind 4 calls C and kind 13 calls B.
        return switch (kind) {
            case 0 -> UserIdentityHandler.h(handler);
            case 1 -> UserIdentityHandler.n(handler);
            case 2 -> UserIdentityHandler.i(handler);
            case 3 -> UserIdentityHandler.b(handler);
            case 4 -> UserIdentityHandler.C(handler);
            case 5 -> UserIdentityHandler.u(handler);
            case 6 -> UserIdentityHandler.A(handler);
            case 7 -> UserIdentityHandler.f(handler);
            case 8 -> UserIdentityHandler.e(handler);
            case 9 -> UserIdentityHandler.j(handler);
            case 10 -> UserIdentityHandler.w(handler);
            case 11 -> UserIdentityHandler.s(handler);
            case 12 -> UserIdentityHandler.m(handler);
            case 13 -> UserIdentityHandler.B(handler);
            // Kind 14 and every kind outside 0 to 13, negatives included, call c.
            default -> UserIdentityHandler.c(handler);
        };
    }
}
