/*
 * Returns the static MutableBoolState.instance field from serializer(), declared non-null.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class AnimationSpecs {

    @NotNull
    public final u90.b_2 serializer() {
        return MutableBoolState.instance;
    }
}
