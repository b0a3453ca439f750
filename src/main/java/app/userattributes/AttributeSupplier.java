/*
 * Deferred call holding only an Attribute. On invoke it passes the attribute to one of three
 * UserAttributeHandler static methods for kinds 0 to 2, or to Notifier.f for any other kind, and
 * returns the result.
 */
package app.userattributes;

import com.moengage.core.internal.data.userattributes.UserAttributeHandler;
import com.moengage.core.internal.model.Attribute;
import com.moengage.core.internal.notifier.Notifier;

import kotlin.jvm.functions.Function0;

/** Runs the attribute-only lambda selected by {@code kind}. */
public final class AttributeSupplier implements Function0<Object> {
    public final int kind;
    public final Attribute attribute;

    public AttributeSupplier(Attribute attribute, int kind) {
        this.kind = kind;
        this.attribute = attribute;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> UserAttributeHandler.q(attribute);
            case 1 -> UserAttributeHandler.B(attribute);
            case 2 -> UserAttributeHandler.C(attribute);
            // Unlike the other branches, this one goes to Notifier, and it catches every kind
            // outside 0 to 2.
            default -> Notifier.f(attribute);
        };
    }
}
