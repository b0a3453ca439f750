/*
 * Two source kinds, Calendar and Location. getEntries returns a list built once from values(), in
 * that order.
 */
package app.lorsanix.detail;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CalendarSource {
   Calendar,
   Location;

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
