/*
 * Exposes serializer(), which returns the shared ReminderSerializer singleton typed as Serializer.
 */
package app.state4;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

public final class ReminderSerializers {
   @NotNull
   public final Serializer serializer() {
      return ReminderSerializer.INSTANCE;
   }
}
