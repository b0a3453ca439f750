/*
 * Three observer operations, NO_OP, ADD and REMOVE; getEntries returns one EnumEntries list built
 * once at class load.
 */
package androidx.room;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ObserveOp {
   NO_OP,
   ADD,
   REMOVE;

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
