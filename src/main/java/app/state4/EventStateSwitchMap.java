/*
 * Holds a table indexed by CampaignStatus ordinal, filled once when the class loads. UPCOMING maps
 * to 1, ACTIVE maps to 2, and every other constant keeps 0.
 */
package app.state4;

// Switch lookup table: maps EventState ordinals to case indices.
public abstract class EventStateSwitchMap {
   public static final int[] $SwitchMap$app$state4$EventState;

   static {
      int[] ordinals = new int[CampaignStatus.values().length];
      // Swallowing NoSuchFieldError means an absent constant leaves its entry at 0 instead of
      // failing class loading.
      try {
         ordinals[CampaignStatus.UPCOMING.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinals[CampaignStatus.ACTIVE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$state4$EventState = ordinals;
   }
}
