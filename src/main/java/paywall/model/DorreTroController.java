/*
 * Returns the static ColorComponentV0Serializer.instance field from serializer(), declared
 * non-null.
 */
package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class DorreTroController {

    @NotNull
    public final u90.b_2 serializer() {
        return ColorComponentV0Serializer.instance;
    }
}
