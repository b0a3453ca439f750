/*
 * Exposes serializer(), which returns the shared BadgeSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class BadgeSerializers {
   @NotNull
   public final Serializer serializer() {
      return BadgeSerializer.INSTANCE;
   }
}
