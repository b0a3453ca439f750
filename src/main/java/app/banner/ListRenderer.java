/*
 * Holds the arguments for the banner viewer content and passes them on when it is invoked with a
 * composer, returning Unit. Both kinds make the same BannerViewerContent call.
 */
package app.banner;

import java.util.List;

import app.compose4.ComposeUtils;
import compose.ComposerHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListRenderer implements Function2 {
   public final int kind;
   public final List items;
   public final int index;
   public final String title;
   public final Function0 primaryAction;
   public final String subtitle;
   public final Function0 secondaryAction;

   /**
    * Parameters arrive in the order items, index, title, primary action, subtitle, secondary
    * action. BannerViewerContent takes index and flags first, then title, subtitle, items and both
    * actions, with the composer last. Keep that mapping intact when editing either side.
    */
   public ListRenderer(List items, int index, String title, Function0 primaryAction, String subtitle, Function0 secondaryAction, int changed, int kind) {
      this.kind = kind;
      this.items = items;
      this.index = index;
      this.title = title;
      this.primaryAction = primaryAction;
      this.subtitle = subtitle;
      this.secondaryAction = secondaryAction;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         ComposerHandle composer = (ComposerHandle)composerArg;
         BannerViewerScreen.BannerViewerContent(this.index, ComposeUtils.updateChangedFlags(1), this.title, this.subtitle, this.items, this.primaryAction, this.secondaryAction, composer);
         return Unit.INSTANCE;
      default:
         BannerViewerScreen.BannerViewerContent(this.index, ComposeUtils.updateChangedFlags(1), this.title, this.subtitle, this.items, this.primaryAction, this.secondaryAction, (ComposerHandle)composerArg);
         return Unit.INSTANCE;
      }
   }
}
