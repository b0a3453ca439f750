/*
 * Exposes serializer(), which returns the shared LabelSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class LabelSerializers {
   @NotNull
   public final Serializer serializer() {
      return LabelSerializer.INSTANCE;
   }
}
