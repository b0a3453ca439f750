/*
 * Deferred call that captures a UserIdentityHandler and an Attribute. On invoke it runs
 * UserIdentityHandler.a for kind 0 or UserIdentityHandler.v for any other kind, and returns the
 * result.
 */
package app.userattributes;

import com.moengage.core.internal.data.userattributes.UserIdentityHandler;
import com.moengage.core.internal.model.Attribute;

import kotlin.jvm.functions.Function0;

/** Runs the {@link UserIdentityHandler} lambda selected by {@code kind} for an attribute. */
public final class IdentityAttributeSupplier implements Function0<Object> {
    public final int kind;
    public final UserIdentityHandler handler;
    public final Attribute attribute;

    public IdentityAttributeSupplier(UserIdentityHandler handler, Attribute attribute, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.attribute = attribute;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> UserIdentityHandler.a(handler, attribute);
            // Every kind but 0 ends here, so kinds 1, 2 and -1 all behave alike.
            default -> UserIdentityHandler.v(handler, attribute);
        };
    }
}
