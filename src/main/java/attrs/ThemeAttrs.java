/*
 * Holds one shared array of thirteen integer ids; as a plain array, its elements can be changed by
 * any caller.
 */
package attrs;

public abstract class ThemeAttrs {
   public static final int[] attributeIds = new int[]{
      16843071, 16843072, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765, 2130968942, 2130968943, 2130968945, 2130968946,
      2130968948
   };
}
