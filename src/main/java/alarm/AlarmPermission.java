/*
 * Five alarm-related permission kinds as constants. getEntries returns a list built once from
 * values(), in declaration order.
 */
package alarm;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum AlarmPermission {
   NOTIFICATION,
   EXACT_ALARM,
   FULL_SCREEN_INTENT,
   BATTERY_OPTIMIZATION,
   AUTO_START;

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
