/*
 * Replays one of three composables with the captured text and modifier: godNamePill for type 0,
 * AppScreens.PdfViewer for type 1 and ProfileMenuComponents.VipBadge for any other type. Each one
 * receives the stored mask with bit 0 set, run through updateChangedFlags, as its first argument.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.profile2.ProfileMenuComponents;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui6.AppScreens;
import androidx.compose.ui.Modifier;

public final class TextRenderAction implements Function2 {
   public final int type;
   public final String text;
   public final Modifier modifier;
   public final int changed;

   public TextRenderAction(String text, Modifier modifier, int changed, int type) {
      this.type = type;
      this.text = text;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      int type = this.type;
      Composer composer = (Composer)composerValue;
      ((Integer)changedValue).getClass();
      switch(type) {
         case 0:
            MandirComponentsKt.godNamePill(ComposeUtils.updateChangedFlags(this.changed | 1), this.modifier, this.text, composer);
            return Unit.INSTANCE;
         case 1:
            AppScreens.PdfViewer(ComposeUtils.updateChangedFlags(this.changed | 1), this.modifier, this.text, composer);
            return Unit.INSTANCE;
         default:
            ProfileMenuComponents.VipBadge(ComposeUtils.updateChangedFlags(this.changed | 1), this.modifier, this.text, composer);
            return Unit.INSTANCE;
      }
   }
}
