/*
 * Lists four item sources, with None first, and exposes them as Kotlin EnumEntries.
 */
package app.lorsanix.detail;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ItemSource {
   None,
   Calendar,
   Language,
   Location;

   /**
    * Built once from values() when the enum loads.
    */
   private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
