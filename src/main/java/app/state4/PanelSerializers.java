/*
 * Exposes serializer(), which returns the shared PanelSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class PanelSerializers {
   @NotNull
   public final Serializer serializer() {
      return PanelSerializer.INSTANCE;
   }
}
