package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared TileSerializer singleton.
 */
public final class TileSerializers {
   @NotNull
   public final Serializer serializer() {
      return TileSerializer.INSTANCE;
   }
}
