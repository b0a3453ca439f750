package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Returns the shared TooltipSerializer singleton.
 */
public final class TooltipSerializers {
   @NotNull
   public final Serializer serializer() {
      return TooltipSerializer.INSTANCE;
   }
}
