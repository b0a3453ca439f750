/*
 * Supplies the serializer by returning the LyricsSerializers.INSTANCE field.
 */
package app.dispatch6;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class QueueSerializers {
   @NotNull
   public final Serializer serializer() {
      return LyricsSerializers.INSTANCE;
   }
}
