/*
 * Deferred call that captures a UserAttributeHandler. On invoke it passes the handler to one of
 * twenty-three UserAttributeHandler static methods, chosen by kind, and returns that method's
 * result.
 */
package app.userattributes;

import com.moengage.core.internal.data.userattributes.UserAttributeHandler;

import kotlin.jvm.functions.Function0;

/** Runs the {@link UserAttributeHandler} lambda selected by {@code kind}. */
public final class UserAttributeSupplier implements Function0<Object> {
    public final int kind;
    public final UserAttributeHandler handler;

    /**
     * The constructor does not check kind, and the value is fixed for the instance, so each
     * instance always calls the same method.
     */
    public UserAttributeSupplier(UserAttributeHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 21 each map to their own method; for example, kind 12 calls i and kind 21
        // calls w.
        return switch (kind) {
            case 0 -> UserAttributeHandler.k(handler);
            case 1 -> UserAttributeHandler.s(handler);
            case 2 -> UserAttributeHandler.f(handler);
            case 3 -> UserAttributeHandler.H(handler);
            case 4 -> UserAttributeHandler.K(handler);
            case 5 -> UserAttributeHandler.b(handler);
            case 6 -> UserAttributeHandler.E(handler);
            case 7 -> UserAttributeHandler.g(handler);
            case 8 -> UserAttributeHandler.u(handler);
            case 9 -> UserAttributeHandler.p(handler);
            case 10 -> UserAttributeHandler.I(handler);
            case 11 -> UserAttributeHandler.J(handler);
            case 12 -> UserAttributeHandler.i(handler);
            case 13 -> UserAttributeHandler.h(handler);
            case 14 -> UserAttributeHandler.N(handler);
            case 15 -> UserAttributeHandler.d(handler);
            case 16 -> UserAttributeHandler.L(handler);
            case 17 -> UserAttributeHandler.n(handler);
            case 18 -> UserAttributeHandler.G(handler);
            case 19 -> UserAttributeHandler.x(handler);
            case 20 -> UserAttributeHandler.y(handler);
            case 21 -> UserAttributeHandler.w(handler);
            // Kind 22, any larger kind and any negative kind all call A.
            default -> UserAttributeHandler.A(handler);
        };
    }
}
