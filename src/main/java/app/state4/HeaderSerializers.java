/*
 * Exposes serializer(), which returns the shared HeaderSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class HeaderSerializers {
   @NotNull
   public final Serializer serializer() {
      return HeaderSerializer.INSTANCE;
   }
}
