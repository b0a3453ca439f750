/*
 * Deferred call that captures a UserAttributeHandler and an AttributeEntity. On invoke it passes
 * both to one of four UserAttributeHandler static methods, picked by kind, and returns that
 * method's result.
 */
package app.userattributes;

import com.moengage.core.internal.data.userattributes.UserAttributeHandler;
import com.moengage.core.internal.model.database.entity.AttributeEntity;

import kotlin.jvm.functions.Function0;

/** Runs the {@link UserAttributeHandler} lambda selected by {@code kind} for an attribute entity. */
public final class AttributeEntitySupplier implements Function0<Object> {
    public final int kind;
    public final UserAttributeHandler handler;
    public final AttributeEntity entity;

    public AttributeEntitySupplier(UserAttributeHandler handler, AttributeEntity entity, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> UserAttributeHandler.F(handler, entity);
            case 1 -> UserAttributeHandler.r(handler, entity);
            case 2 -> UserAttributeHandler.c(handler, entity);
            // Reached by every kind except 0, 1 and 2; for example, kind 3 and kind -1 both call
            // l.
            default -> UserAttributeHandler.l(handler, entity);
        };
    }
}
