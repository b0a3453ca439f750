/*
 * Filled once at class load, each i0_2 ordinal indexes its label: TRUNCATE gives 1 and
 * WRITE_AHEAD_LOGGING gives 2. Any other ordinal keeps 0.
 */
package androidx.room;

// Maps i0_2 ordinals to switch case labels.
public abstract class a_2 {
   public static final int[] $SwitchMap$androidx$room$i0_2;

   static {
      int[] map = new int[i0_2.values().length];
      try {
         map[i0_2.TRUNCATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[i0_2.WRITE_AHEAD_LOGGING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$room$i0_2 = map;
   }
}
