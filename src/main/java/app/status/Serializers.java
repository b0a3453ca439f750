/*
 * Returns the single EventSink instance as this type's serializer.
 */
package app.status;

import org.jetbrains.annotations.NotNull;

public final class Serializers {
   @NotNull
   public final u90.b_2 serializer() {
      return EventSink.INSTANCE;
   }
}
