/*
 * Returns the single ThaliComponentSerializer instance as a KSerializer.
 */
package app.mandir2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class ThaliComponentCompanion {
   @NotNull
   public final KSerializer serializer() {
      return (KSerializer)ThaliComponentSerializer.INSTANCE;
   }
}
