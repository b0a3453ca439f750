package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared ThumbnailSerializer singleton.
 */
public final class ThumbnailSerializers {
   @NotNull
   public final Serializer serializer() {
      return ThumbnailSerializer.INSTANCE;
   }
}
