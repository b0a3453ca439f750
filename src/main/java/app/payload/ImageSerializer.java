/*
 * Returns the shared RingtoneFiltersDataSerializer instance for kotlinx serialization.
 */
package app.payload;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.KSerializer;

public final class ImageSerializer {
   @NotNull
   public final KSerializer serializer() {
      return RingtoneFiltersDataSerializer.INSTANCE;
   }
}
