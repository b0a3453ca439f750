/*
 * Companion whose serializer() returns CtaSerializer.INSTANCE, typed as KSerializer.
 */
package lanvomex.network;

import org.jetbrains.annotations.NotNull;

public final class CtaCompanion {
   @NotNull
   public final kotlinx.serialization.KSerializer serializer() {
      return CtaSerializer.INSTANCE;
   }
}
