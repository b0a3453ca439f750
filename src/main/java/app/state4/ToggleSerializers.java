package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared ToggleSerializer singleton.
 */
public final class ToggleSerializers {
   @NotNull
   public final Serializer serializer() {
      return ToggleSerializer.INSTANCE;
   }
}
