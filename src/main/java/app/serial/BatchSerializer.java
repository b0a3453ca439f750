package app.serial;

import org.jetbrains.annotations.NotNull;
import serialization.b_2;

public final class BatchSerializer {
   @NotNull
   public final b_2 serializer() {
      // Returns the shared serializer instance rather than building a new one per call.
      return ReferralContactDetailSerializer.INSTANCE;
   }
}
