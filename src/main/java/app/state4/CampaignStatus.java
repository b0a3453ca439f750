/*
 * Orders three states, UPCOMING, ACTIVE and EXPIRED, with no extra data; getEntries returns them
 * in that declaration order.
 */
package app.state4;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CampaignStatus {
   UPCOMING,
   ACTIVE,
   EXPIRED;

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
