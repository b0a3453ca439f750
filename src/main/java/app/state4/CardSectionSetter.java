/*
 * Binds a RebookAstrologerWidget and a two-argument callback into a no-argument function. Each
 * call invokes sendClick with "cta" when kind is 0 and "body" for any other kind, passing the
 * callback along, and returns Unit.
 */
package app.state4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardSectionSetter implements Function0 {

   public final RebookAstrologerWidget $registry;
   public final Function2 $block;
   public final int kind;

   public CardSectionSetter(RebookAstrologerWidget rebookRepositoryImpl, Function2 function2, int i2) {
      this.kind = i2;
      this.$registry = rebookRepositoryImpl;
      this.$block = function2;
   }

   @Override
   public final Object invoke() {
      // Only kind 0 sends "cta"; any other value, negatives included, falls to the "body" branch.
      switch (this.kind) {
         case 0:
            this.$registry.sendClick("cta", this.$block);
            return Unit.INSTANCE;
         default:
            this.$registry.sendClick("body", this.$block);
            return Unit.INSTANCE;
      }
   }
}
