/*
 * Function2 that re-invokes LanvomexScreens.ImageBlock with the block, modifier, click handler and
 * both change masks captured at construction. The change mask it is called with is ignored. Every
 * kind value runs the identical call.
 */
package app.lorsanix.detail;

import app.lanvomex.model.ImageBlockPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
   // Selects which of the merged lambda bodies runs
   public final int kind;
   public final ImageBlockPayload block;
   public final f3.r_2 modifier;
   public final Function0 onClick;
   public final int $changed;
   public final int $changedDefault;

   public ComposableLambda(ImageBlockPayload block, f3.r_2 modifier, Function0 onClick, int changed, int changedDefault, int kind) {
      this.kind = kind;
      this.block = block;
      this.modifier = modifier;
      this.onClick = onClick;
      this.$changed = changed;
      this.$changedDefault = changedDefault;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // changedArg is only unboxed and its value is never used. A non-Integer argument would throw
      // ClassCastException, and a null one would throw NullPointerException.
      switch (kind) {
         case 0: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) changedArg).intValue();
            // Bit 0 of the stored $changed is forced on before r2.i_2.N. For example, a stored 6
            // is sent as 7, and a stored 7 stays 7. $changedDefault is passed through untouched.
            int changed = r2.i_2.N($changed | 1);
            LanvomexScreens.ImageBlock(block, modifier, onClick, composer, changed, $changedDefault);
            return Unit.INSTANCE;
         }
         case 1: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) changedArg).intValue();
            int changed = r2.i_2.N($changed | 1);
            LanvomexScreens.ImageBlock(block, modifier, onClick, composer, changed, $changedDefault);
            return Unit.INSTANCE;
         }
         case 2: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) changedArg).intValue();
            int changed = r2.i_2.N($changed | 1);
            LanvomexScreens.ImageBlock(block, modifier, onClick, composer, changed, $changedDefault);
            return Unit.INSTANCE;
         }
         default: {
            r2.o_2 composer = (r2.o_2) composerArg;
            ((Integer) changedArg).intValue();
            int changed = r2.i_2.N($changed | 1);
            LanvomexScreens.ImageBlock(block, modifier, onClick, composer, changed, $changedDefault);
            return Unit.INSTANCE;
         }
      }
   }
}
