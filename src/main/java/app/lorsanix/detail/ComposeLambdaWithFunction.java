/*
 * Stores a festival item, its colors and a one-argument callback, and on invoke passes them with
 * the composer to festivalSection. The changed value is built from the constant 9, so neither the
 * stored kind nor the incoming integer changes what is rendered.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.lanvomex.model.FestivalItem;

public final class ComposeLambdaWithFunction implements Function2 {
   
   public final int kind;
   
   public final FestivalItem state;
   
   public final FestivalColors content;

   public final Function1 function;

   /**
    * flags is taken but not stored; invoke uses a fixed constant for changed instead.
    */
   public ComposeLambdaWithFunction(FestivalItem state, FestivalColors content, Function1 function, int flags, int kind) {
      this.kind = kind;
      this.state = state;
      this.content = content;
      this.function = function;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Both cases make the same call, so any kind value behaves alike.
      switch(kind){
         case 0:{
            int changed = ComposeUtils.updateChangedFlags(9);
            LorsanixDetailFestivals.festivalSection(this.state, this.content, this.function, composer, changed);
            break;
         }
         default:{
            int changed = ComposeUtils.updateChangedFlags(9);
            LorsanixDetailFestivals.festivalSection(this.state, this.content, this.function, composer, changed);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
