package app.payload;

import org.jetbrains.annotations.NotNull;
import serialization.b_2;

public final class ToggleSerializer {
   @NotNull
   public final b_2 serializer() {
      // Returns the shared serializer instance.
      return StoredRingtoneSerializer.INSTANCE;
   }
}
