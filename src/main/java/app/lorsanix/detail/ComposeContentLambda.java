/*
 * Captures a festival item, its colors and a flag word so that a composer can later call
 * festivalImage with them, acting as a Function2 that takes a composer and an integer. The
 * incoming integer is cast and unboxed but plays no part; the stored flags, with the lowest bit
 * set, feed the changed value instead.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.lanvomex.model.FestivalItem;

public final class ComposeContentLambda implements Function2 {
   
   public final int kind;
   
   public final FestivalItem state;
   
   public final FestivalColors content;
   
   public final int flags;

   public ComposeContentLambda(FestivalItem state, FestivalColors content, int flags, int kind) {
      this.kind = kind;
      this.state = state;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Both the zero case and the default case make the same call, so kind does not alter the
      // outcome; for example, flags 4 becomes 5 before reaching updateChangedFlags.
      switch(kind){
         case 0:{
            int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            LorsanixDetailFestivals.festivalImage(this.state, this.content, composer, changed);
            break;
         }
         default:{
            int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            LorsanixDetailFestivals.festivalImage(this.state, this.content, composer, changed);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
