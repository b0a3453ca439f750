/*
 * Stores width, height, enabled, alpha, flags and extra, and when invoked with a composer passes
 * them to SectionSpacer. The integer handed to invoke is unboxed and not used, and the call
 * returns Unit.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

public final class ComposeLambdaSized implements Function2 {
   
   public final float width;
   
   public final float height;
   
   public final boolean enabled;
   
   public final float alpha;
   
   public final int flags;
   
   public final int extra;

   public ComposeLambdaSized(float width, float height, boolean enabled, float alpha, int flags, int extra) {
      this.width = width;
      this.height = height;
      this.enabled = enabled;
      this.alpha = alpha;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Forcing bit 0 on flags builds the changed value, so 2 gives 3; extra follows the changed
      // value as the last argument.
      int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
      LanvomexScreens.SectionSpacer(this.width, this.height, this.enabled, this.alpha, composer, changed, this.extra);
      return Unit.INSTANCE;
   }
}
