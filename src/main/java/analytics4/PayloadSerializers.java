package analytics4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared UtmAttributionSerializer singleton.
 */
public final class PayloadSerializers {
   @NotNull
   public final Serializer serializer() {
      return UtmAttributionSerializer.INSTANCE;
   }
}
