/*
 * Returns PlanTagV0Serializer.INSTANCE from serializer(), declared non-null, typed u90.b_2.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class PlanTagV0Companion {

    @NotNull
    public final u90.b_2 serializer() {
        return PlanTagV0Serializer.INSTANCE;
    }
}
