/*
 * Exposes serializer(), which returns the shared AlertSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class AlertSerializers {
   @NotNull
   public final Serializer serializer() {
      return AlertSerializer.INSTANCE;
   }
}
