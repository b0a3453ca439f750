/*
 * Lists what an unlock can trigger: the unlock itself, a navigation, or a haptic response only.
 * EnumSwitchMaps maps these to cases 1, 2 and 3, and the entries are cached once.
 */
package app.mandir2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum UnlockAction {
   UNLOCK,
   NAVIGATE,
   HAPTIC_ONLY;

   private static final EnumEntries<UnlockAction> ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<UnlockAction> getEntries() {
      return ENTRIES;
   }
}
