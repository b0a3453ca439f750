package app.state4;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Campaign phases with no string values; entries follow declaration order.
 */
public enum CampaignStatus {
   UPCOMING,
   ACTIVE,
   EXPIRED;

   private static final EnumEntries $ENTRIES = com.bumptech.glide.d_2.A(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
