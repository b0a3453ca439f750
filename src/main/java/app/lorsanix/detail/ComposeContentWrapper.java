/*
 * Wraps an icon painter as a composable body whose behaviour is set by kind, which depends on the
 * constructor used. Kind 0 forwards to TitleText with a changed value built from 1. Every other
 * kind draws the icon through BottomNavIcon.render at buttonSize with the iconTint color, unless
 * the composer reports that the group may be skipped.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose3.BottomNavIcon;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.ComposerImpl;
import layout.SizeKt;
import paywall.PaywallMediaKt;
import androidx.compose.ui.Modifier;

public final class ComposeContentWrapper implements Function2 {
   
   public final int kind;
   
   public final icons.IconPainter content;

   /**
    * The single-argument form selects kind 1, the path that draws the icon itself.
    */
   public ComposeContentWrapper(icons.IconPainter content) {
      this.kind = 1;
      float padding = PaywallMediaKt.edgePadding;
      this.content = content;
   }

   /**
    * The two-argument form selects kind 0, the TitleText path; its int argument only tells the
    * overloads apart and is not stored.
    */
   public ComposeContentWrapper(icons.IconPainter content, int unused) {
      this.kind = 0;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind){
         case 0:{
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changed = ComposeUtils.updateChangedFlags(1);
            LorsanixScreenKt.TitleText(this.content, composer, changed);
            return Unit.INSTANCE;
         }
         default:{
            float size = PaywallMediaKt.buttonSize;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // Only when the low two bits equal 2 may the drawing be skipped. For example, changed
            // 6 gives 6 & 3 = 2, so paramsChanged is false, while changed 1 gives 1, so
            // paramsChanged is true.
            boolean paramsChanged = (changed & 3) != 2;
            int forceBit = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            // shouldExecute receives the lowest bit as a force signal along with paramsChanged;
            // when it returns false, the body is passed over with skipToGroupEnd so the current
            // group is still closed.
            if(composerImpl.shouldExecute(forceBit, paramsChanged)){
               long tint = graphics.Color.iconTint;
               ui.Modifier2 modifier = SizeKt.size(Modifier.Companion, size);
               BottomNavIcon.render(this.content, null, modifier, tint, composerImpl, 3120, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
