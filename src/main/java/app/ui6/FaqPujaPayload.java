/*
 * Serializer accessor that returns the shared BillTotalSerializer instance on every call.
 */
package app.ui6;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FaqPujaPayload {

    @NotNull
    public final KSerializer serializer() {
        return BillTotalSerializer.INSTANCE;
    }
}
