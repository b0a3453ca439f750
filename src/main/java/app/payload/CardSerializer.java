/*
 * Returns the shared PendingRingtoneSetSerializer instance for kotlinx serialization.
 */
package app.payload;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class CardSerializer {
   @NotNull
   public final KSerializer serializer() {
      return PendingRingtoneSetSerializer.INSTANCE;
   }
}
