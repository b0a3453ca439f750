package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared ChannelSerializer singleton.
 */
public final class ChannelSerializers {
   @NotNull
   public final Serializer serializer() {
      return ChannelSerializer.INSTANCE;
   }
}
