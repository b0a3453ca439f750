/*
 * Builds two lookup tables that turn enum ordinals into small case numbers for switch statements.
 * The UnlockBasis table maps COINS_BASED to 1 and DAYS_ACTIVE_BASED to 2. The UnlockAction table
 * maps UNLOCK to 1, NAVIGATE to 2 and HAPTIC_ONLY to 3. Any other constant keeps the default 0.
 */
package app.mandir2;

import org.jetbrains.annotations.NotNull;

import rewards.UnlockBasis;

public abstract class EnumSwitchMaps {
   @NotNull
   public static final int[] $EnumSwitchMapping$0;
   @NotNull
   public static final int[] $EnumSwitchMapping$1;

   static {
      int[] basisMapping = new int[UnlockBasis.values().length];
      // Each entry has its own guard, so a constant missing at runtime only leaves its own slot at
      // 0 while the rest still fill in.
      try {
         basisMapping[UnlockBasis.COINS_BASED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         basisMapping[UnlockBasis.DAYS_ACTIVE_BASED.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = basisMapping;
      int[] actionMapping = new int[UnlockAction.values().length];
      try {
         actionMapping[UnlockAction.UNLOCK.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         actionMapping[UnlockAction.NAVIGATE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         actionMapping[UnlockAction.HAPTIC_ONLY.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$1 = actionMapping;
   }
}
