/*
 * Replays an image viewer call with the captured image list, start index and dismiss callback once
 * a composer is supplied, and returns Unit. Both kinds make the same ImageViewerScreen call.
 */
package app.banner;

import java.util.ArrayList;

import app.navigation.router.AppHelpersKt;

import app.compose4.ComposeUtils;
import compose.ComposerHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemsRenderer implements Function2 {
   public final int kind;
   public final ArrayList images;
   public final int index;
   public final Function0 onDismiss;

   public ItemsRenderer(ArrayList images, int index, Function0 onDismiss, int changed, int kind) {
      this.kind = kind;
      this.images = images;
      this.index = index;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         ComposerHandle composer = (ComposerHandle)composerArg;
         // The flags passed on come from updateChangedFlags(1), not from changedArg or from the
         // constructor's changed value, which is not stored.
         int changed = ComposeUtils.updateChangedFlags(1);
         AppHelpersKt.ImageViewerScreen(this.images, this.index, this.onDismiss, composer, changed);
         return Unit.INSTANCE;
      default:
         ComposerHandle host = (ComposerHandle)composerArg;
         int flags = ComposeUtils.updateChangedFlags(1);
         AppHelpersKt.ImageViewerScreen(this.images, this.index, this.onDismiss, host, flags);
         return Unit.INSTANCE;
      }
   }
}
