/*
 * Exposes serializer(), which returns the shared VratChipSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class LinkSerializers {
   @NotNull
   public final Serializer serializer() {
      return VratChipSerializer.INSTANCE;
   }
}
