/*
 * Bundles width, modifier, dimension colors, alpha, the enabled switch and two int words so that
 * VerticalSpacer can be called again later with the same values. invoke casts its first argument
 * to Composer, unboxes and discards its second, and returns Unit.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.constraints.Dimension;

public final class ComposeLambdaFloats implements Function2 {
   
   public final float width;
   
   public final ui.Modifier2 modifier;
   
   public final Dimension colors;
   
   public final float alpha;
   
   public final boolean enabled;
   
   public final int flags;
   
   public final int extra;

   public ComposeLambdaFloats(float width, ui.Modifier2 modifier, Dimension colors, float alpha, boolean enabled, int flags, int extra) {
      this.width = width;
      this.modifier = modifier;
      this.colors = colors;
      this.alpha = alpha;
      this.enabled = enabled;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The changed value comes from flags with bit 0 set, so flags 4 gives 5. extra is handed on
      // untouched as the last argument, after the composer and the changed value.
      int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
      LanvomexScreens.VerticalSpacer(this.width, this.modifier, this.colors, this.alpha, this.enabled, composer, changed, this.extra);
      return Unit.INSTANCE;
   }
}
