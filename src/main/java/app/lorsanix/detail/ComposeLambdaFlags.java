/*
 * Holds the arguments for LanvomexSheetsKt.showDivider and replays that call when invoked with a
 * composer. The changed integer it receives is unboxed and ignored. The changed value comes from
 * the stored flags with the lowest bit forced on, and extra passes through unchanged as the final
 * argument.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

public final class ComposeLambdaFlags implements Function2 {
   
   public final boolean enabled;
   
   public final float size;
   
   public final long duration;
   
   public final int flags;
   
   public final int extra;

   public ComposeLambdaFlags(boolean enabled, float size, long duration, int flags, int extra) {
      this.enabled = enabled;
      this.size = size;
      this.duration = duration;
      this.flags = flags;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // OR with 1 keeps every stored bit and sets bit 0, so flags 6 becomes 7 and flags 7 stays 7.
      int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
      LanvomexSheetsKt.showDivider(this.enabled, this.size, this.duration, composer, changed, this.extra);
      return Unit.INSTANCE;
   }
}
