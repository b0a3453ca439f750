/*
 * Exposes serializer(), which returns the shared OptionSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class OptionSerializers {
   @NotNull
   public final Serializer serializer() {
      return OptionSerializer.INSTANCE;
   }
}
