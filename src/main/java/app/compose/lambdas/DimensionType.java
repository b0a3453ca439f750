/*
 * Names the two dimensions, width and height, and builds their Kotlin EnumEntries list once when
 * the class loads.
 */
package app.compose.lambdas;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum DimensionType {
   Width,
   Height;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
