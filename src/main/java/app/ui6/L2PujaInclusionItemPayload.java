/*
 * Serializer accessor that returns the shared DragEndLambda instance each time it is called.
 */
package app.ui6;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class L2PujaInclusionItemPayload {

    @NotNull
    public final KSerializer serializer() {
        return DragEndLambda.INSTANCE;
    }
}
