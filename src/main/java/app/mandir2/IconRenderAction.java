/*
 * Draws one of two dot composables from a captured radius and int. Type 0 calls SwipeHints.hintDot
 * and type 1 calls LorsanixScreenKt.DotRow. The two-argument constructor gives type 0, and the
 * three-argument one gives type 1; that constructor's third argument is not kept.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.lorsanix.detail.LorsanixScreenKt;

public final class IconRenderAction implements Function2 {
   public final int type;
   public final float radius;
   public final int color;

   public IconRenderAction(float radius, int color, int changed) {
      this.type = 1;
      this.radius = radius;
      this.color = color;
   }

   public IconRenderAction(float radius, int color) {
      this.type = 0;
      this.radius = radius;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int type = this.type;
      Composer composer = (Composer)composerValue;
      Integer changed = (Integer)changedValue;
      switch(type) {
         case 0: {
            changed.intValue();
            // For type 0, the color field with bit 0 set is used as the changed mask, for example
            // 4 becomes 5; hintDot receives no colour value.
            int flags = ComposeUtils.updateChangedFlags(this.color | 1);
            SwipeHints.hintDot(this.radius, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            changed.getClass();
            // Type 1 uses a fixed mask of 55 and passes color to DotRow as a plain argument.
            int flags = ComposeUtils.updateChangedFlags(55);
            LorsanixScreenKt.DotRow(this.radius, this.color, flags, composer);
            return Unit.INSTANCE;
         }
      }
   }
}
