/*
 * Lists the three directions passed to SwipeHints.swipeArrow and caches them once as an
 * EnumEntries list.
 */
package app.mandir2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SwipeDirection {
   LEFT,
   RIGHT,
   UP;

   /**
    * Built once at class load from values(), so getEntries returns the same list on every call.
    */
   private static final EnumEntries<SwipeDirection> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<SwipeDirection> getEntries() {
      return ENTRIES;
   }
}
