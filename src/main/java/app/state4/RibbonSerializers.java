/*
 * Exposes serializer(), which returns the shared RibbonSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class RibbonSerializers {
   @NotNull
   public final Serializer serializer() {
      return RibbonSerializer.INSTANCE;
   }
}
