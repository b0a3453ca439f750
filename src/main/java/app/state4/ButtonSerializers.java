/*
 * Exposes serializer(), which returns the shared ButtonSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ButtonSerializers {
   @NotNull
   public final Serializer serializer() {
      return ButtonSerializer.INSTANCE;
   }
}
