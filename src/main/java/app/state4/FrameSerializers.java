/*
 * Exposes serializer(), which returns the shared FrameSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class FrameSerializers {
   @NotNull
   public final Serializer serializer() {
      return FrameSerializer.INSTANCE;
   }
}
