/*
 * Builds a table from PlaybackMode ordinals to small case numbers: REPLAY maps to 1, PLAY to 2,
 * and every other mode to 0.
 */
package app.lorsanix.detail;

public abstract class PlaybackModeSwitchMap {
   // Maps PlaybackMode ordinals to switch case labels
   public static final int[] $SwitchMap$app$lorsanix$detail$PlaybackMode;

   static {
      int[] ordinals = new int[PlaybackMode.values().length];
      // A NoSuchFieldError for a missing constant is caught and ignored, so the table still builds
      // with that slot left at 0.
      try {
         ordinals[PlaybackMode.REPLAY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ordinals[PlaybackMode.PLAY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$lorsanix$detail$PlaybackMode = ordinals;
   }
}
