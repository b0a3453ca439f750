/*
 * Replays a composable that takes a width and a height, using the captured dimensions and a fixed
 * changed mask of 1 run through updateChangedFlags.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lorsanix.detail.LorsanixScreenKt;

public final class SizedRenderAction implements Function2 {
   public final int type;
   public final float width;
   public final float height;

   /**
    * The changed argument is not kept, because both branches use the fixed mask.
    */
   public SizedRenderAction(float width, float height, int changed, int type) {
      this.type = type;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int type = this.type;
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).getClass();
      // Type 0 draws the swipe-hint spacer, and any other type draws the lorsanix PairRow.
      switch(type) {
         case 0: {
            // The same constant mask is used whatever Integer invoke receives; that Integer is
            // only checked for null.
            int flags = ComposeUtils.updateChangedFlags(1);
            SwipeHints.hintSpacer(this.width, this.height, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = ComposeUtils.updateChangedFlags(1);
            LorsanixScreenKt.PairRow(this.width, this.height, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
