package androidx.room;

// Maps w_2 ordinals to switch case labels.
public abstract class p1_2 {
   public static final int[] $SwitchMap$androidx$room$w_2;

   static {
      // Sized by values().length; constants not listed map to 0, the default case.
      int[] map = new int[w_2.values().length];
      try {
         map[w_2.NO_OP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[w_2.ADD.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[w_2.REMOVE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$androidx$room$w_2 = map;
   }
}
