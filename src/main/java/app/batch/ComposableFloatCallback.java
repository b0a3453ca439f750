/*
 * Replays renderTextRow with a captured label state and float when invoked with a Composer; both
 * kinds make the same call.
 */
package app.batch;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import puja.model.SuggestedLabel;

public final class ComposableFloatCallback implements Function2 {

   public final int kind;
 
   public final SuggestedLabel state;
   public final float value;
   
   /**
    * The third int is not stored; only state, value and kind survive construction.
    */
   public ComposableFloatCallback(SuggestedLabel state, float value, int unused, int kind) {
      super();
      
      this.kind = kind;
      this.state = state;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (kind) {
         case 0 :{
            Composer c = (Composer) composer;
            ((Integer) changedArg).getClass();
            // The changed flags are built from the fixed constant 49, so the changedArg value,
            // which is only cast, never affects them.
            int changed = ComposeUtils.updateChangedFlags(49);
            ContentCardsKt.renderTextRow(this.state, this.value, c, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer c = (Composer) composer;
            ((Integer) changedArg).getClass();
            int changed = ComposeUtils.updateChangedFlags(49);
            ContentCardsKt.renderTextRow(state, value, c, changed);
            return Unit.INSTANCE;
            
         }
      }
   }

}
