/*
 * Deferred call that captures a UserAttributeHandler and an Attribute. On invoke it runs one of
 * three UserAttributeHandler static methods, chosen by kind, and returns that method's result.
 */
package app.userattributes;

import com.moengage.core.internal.data.userattributes.UserAttributeHandler;
import com.moengage.core.internal.model.Attribute;

import kotlin.jvm.functions.Function0;

/** Runs the {@link UserAttributeHandler} lambda selected by {@code kind} for an attribute. */
public final class AttributeArgSupplier implements Function0<Object> {
    public final int kind;
    public final UserAttributeHandler handler;
    public final Attribute attribute;

    public AttributeArgSupplier(UserAttributeHandler handler, Attribute attribute, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.attribute = attribute;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> UserAttributeHandler.z(handler, attribute);
            case 1 -> UserAttributeHandler.t(handler, attribute);
            // Any kind other than 0 or 1, negative values included, lands here, so an unexpected
            // kind calls j.
            default -> UserAttributeHandler.j(handler, attribute);
        };
    }
}
