/*
 * Supplies the serializer by returning the ThirdSerializer.INSTANCE field.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ThirdSerializers {
   @NotNull
   public final Serializer serializer() {
      return ThirdSerializer.INSTANCE;
   }
}
