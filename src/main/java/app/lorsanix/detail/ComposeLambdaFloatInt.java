/*
 * Replays one of two composable calls with a stored size. Kind 0 calls HorizontalDivider and any
 * other kind calls SummaryRow, each with a changed value built from the constant 7 rather than
 * from the incoming integer.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

public final class ComposeLambdaFloatInt implements Function2 {
   
   public final int kind;
   
   public final float size;

   /**
    * The flags argument is accepted but not kept; only size and kind are stored.
    */
   public ComposeLambdaFloatInt(float size, int flags, int kind) {
      this.kind = kind;
      this.size = size;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(kind){
         case 0:{
            int changed = ComposeUtils.updateChangedFlags(7);
            LanvomexScreens.HorizontalDivider(this.size, composer, changed);
            break;
         }
         default:{
            int changed = ComposeUtils.updateChangedFlags(7);
            LorsanixDetailKt.SummaryRow(this.size, composer, changed);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
