/*
 * Exposes serializer(), which returns the shared OverlaySerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class OverlaySerializers {
   @NotNull
   public final Serializer serializer() {
      return OverlaySerializer.INSTANCE;
   }
}
