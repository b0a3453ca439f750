/*
 * Returns the shared RingtonePlaylistDataSerializer instance for kotlinx serialization.
 */
package app.payload;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class LinkSerializer {
   @NotNull
   public final KSerializer serializer() {
      return RingtonePlaylistDataSerializer.INSTANCE;
   }
}
