/*
 * Exposes serializer(), which returns the shared FooterSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class FooterSerializers {
   @NotNull
   public final Serializer serializer() {
      return FooterSerializer.INSTANCE;
   }
}
