/*
 * Replays one of two composables with the captured modifier, click callback and enabled flag. Type
 * 0 calls profileIcon and any other type calls Logger2.iconButton. Both get the captured mask with
 * bit 0 set, run through ComposeUtils.updateChangedFlags.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.logging2.Logger2;

public final class ClickRenderAction implements Function2 {
   public final int type;
   public final Modifier modifier;
   public final Function0 onClick;
   public final boolean enabled;
   /**
    * OR-ing 1 sets bit 0 before the update, so a captured 6 becomes 7.
    */
   public final int changed;

   public ClickRenderAction(int changed, int type, Modifier modifier, Function0 onClick, boolean enabled) {
      this.type = type;
      this.modifier = modifier;
      this.onClick = onClick;
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int type = this.type;
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).getClass();
      switch(type) {
         case 0:
            MandirComponentsKt.profileIcon(ComposeUtils.updateChangedFlags(this.changed | 1), this.modifier, this.onClick, composer, this.enabled);
            return Unit.INSTANCE;
         default:
            Logger2.iconButton(ComposeUtils.updateChangedFlags(this.changed | 1), this.modifier, this.onClick, composer, this.enabled);
            return Unit.INSTANCE;
      }
   }
}
