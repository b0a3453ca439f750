/*
 * Filled once at class load: ORDER_DETAILS gives 1, FAQ gives 2, CALL_SUPPORT gives 3, and any
 * other ordinal keeps 0.
 */
package app.compose;

import live.model.SupportTopic;

// Maps SupportTopic ordinals to switch case labels.
public abstract class SupportTopicMapping {
   public static final int[] $SwitchMap$model$SupportTopic;

   static {
      int[] map = new int[SupportTopic.values().length];
      // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot 0
      // while the rest still fill.
      try {
         map[SupportTopic.ORDER_DETAILS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[SupportTopic.FAQ.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[SupportTopic.CALL_SUPPORT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$model$SupportTopic = map;
   }
}
