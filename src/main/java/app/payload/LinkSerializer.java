package app.payload;

import org.jetbrains.annotations.NotNull;
import serialization.b_2;

public final class LinkSerializer {
   @NotNull
   public final b_2 serializer() {
      // Returns the shared serializer instance.
      return RingtonePlaylistDataSerializer.INSTANCE;
   }
}
