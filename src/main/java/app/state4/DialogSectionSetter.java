/*
 * Binds an AstroConsultationWidget and a two-argument callback into a no-argument function. Each
 * call invokes trackClick with "cta" when kind is 0 and "body" for any other kind, passing the
 * callback along, and returns Unit.
 */
package app.state4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogSectionSetter implements Function0 {

   public final AstroConsultationWidget $registry;
   public final Function2 $block;
   public final int kind;

   public DialogSectionSetter(AstroConsultationWidget widgetRepositoryImpl, Function2 function2, int i2) {
      this.kind = i2;
      this.$registry = widgetRepositoryImpl;
      this.$block = function2;
   }

   @Override
   public final Object invoke() {
      // Only kind 0 reports "cta"; every other value, negatives included, takes the "body" branch.
      switch (this.kind) {
         case 0:
            this.$registry.trackClick("cta", this.$block);
            return Unit.INSTANCE;
         default:
            this.$registry.trackClick("body", this.$block);
            return Unit.INSTANCE;
      }
   }
}
