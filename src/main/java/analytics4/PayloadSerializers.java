/*
 * Exposes serializer(), which returns the shared UtmAttributionSerializer instance typed as
 * KSerializer.
 */
package analytics4;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializers {
   @NotNull
   public final KSerializer serializer() {
      return UtmAttributionSerializer.INSTANCE;
   }
}
