/*
 * Function2 that re-invokes AudioGuideKt.DrawIcon with the modifier, spacing, paddings, content
 * and change masks captured at construction.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpacedComposableLambda implements Function2 {
   public final Function1 content;
   public final int $changed;
   public final float spacing;
   public final f3.r_2 modifier;
   public final int $changedDefault;
   public final float verticalPadding;
   public final float horizontalPadding;

   /**
    * The constructor takes its arguments in the order DrawIcon receives them, which differs from
    * the order the fields are declared in. Keep the call in the same order when editing either
    * one.
    */
   public SpacedComposableLambda(f3.r_2 modifier, float spacing, float verticalPadding, float horizontalPadding, Function1 content, int changed, int changedDefault) {
      this.modifier = modifier;
      this.spacing = spacing;
      this.verticalPadding = verticalPadding;
      this.horizontalPadding = horizontalPadding;
      this.content = content;
      this.$changed = changed;
      this.$changedDefault = changedDefault;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      r2.o_2 composer = (r2.o_2) composerArg;
      ((Integer) changedArg).getClass();
      // Bit 0 of the stored $changed is forced on, so a stored 4 is passed as 5. changedArg is
      // only checked through getClass, which throws NullPointerException on null; its value is
      // never used.
      int changed = r2.i_2.N($changed | 1);
      AudioGuideKt.DrawIcon(modifier, spacing, verticalPadding, horizontalPadding, content, composer, changed, $changedDefault);
      return Unit.INSTANCE;
   }
}
