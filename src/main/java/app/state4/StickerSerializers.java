package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared StickerSerializer singleton.
 */
public final class StickerSerializers {
   @NotNull
   public final Serializer serializer() {
      return StickerSerializer.INSTANCE;
   }
}
