/*
 * Companion whose serializer() hands back the single LanvomexDataSerializer.INSTANCE.
 */
package lanvomex.network;

import org.jetbrains.annotations.NotNull;

public final class LanvomexDataCompanion {
   @NotNull
   public final u90.b_2 serializer() {
      return LanvomexDataSerializer.INSTANCE;
   }
}
