/*
 * Replays one of two row renderers with a captured button state and click supplier: kind 0 draws
 * renderArrowLink, and any other kind draws renderLabeledRow.
 */
package app.batch;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import puja.model.SuggestedButton;

public final class ComposableUnitCallback implements Function2 {

   public final int kind;
   public final SuggestedButton state;
   public final Function0 supplier;
   public final int flags;

   public ComposableUnitCallback(SuggestedButton state, Function0 supplier, int flags, int kind) {
      super();
      this.kind = kind;
      this.state = state;
      this.supplier = supplier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
       Composer c = (Composer) composer;
       // Unboxing throws NullPointerException on null and ClassCastException on a non-Integer; the
       // resulting int is not used afterwards.
       int flag = (Integer) changedArg;
       switch (this.kind) {
           case 0: {
               // Both branches derive the changed flags from the stored flags with bit 1 set; for
               // example, flags 4 gives 5.
               int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
               ContentCardsKt.renderArrowLink(this.state, this.supplier, c, changed);
               return Unit.INSTANCE;
           }
           default: {
               int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
               ContentCardsKt.renderLabeledRow(this.state, this.supplier, c, changed);
               return Unit.INSTANCE;
           }
       }
   }

}
