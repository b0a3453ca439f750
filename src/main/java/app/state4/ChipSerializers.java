package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared ChipSerializer singleton.
 */
public final class ChipSerializers {
   @NotNull
   public final Serializer serializer() {
      return ChipSerializer.INSTANCE;
   }
}
