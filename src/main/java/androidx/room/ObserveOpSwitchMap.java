/*
 * Maps each ObserveOp ordinal to a fixed case number (NO_OP 1, ADD 2, REMOVE 3), so a switch can
 * branch on these; other slots stay 0.
 */
package androidx.room;

// Maps ObserveOp ordinals to switch case labels.
public abstract class ObserveOpSwitchMap {
   public static final int[] $SwitchMap$androidx$room$ObserveOp;

   static {
      int[] map = new int[ObserveOp.values().length];
      // A constant missing at run time throws NoSuchFieldError, which leaves its slot 0 instead of
      // failing class setup.
      try {
         map[ObserveOp.NO_OP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ObserveOp.ADD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ObserveOp.REMOVE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$room$ObserveOp = map;
   }
}
