/*
 * Exposes serializer(), which returns the shared BannerSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class BannerSerializers {
   @NotNull
   public final Serializer serializer() {
      return BannerSerializer.INSTANCE;
   }
}
