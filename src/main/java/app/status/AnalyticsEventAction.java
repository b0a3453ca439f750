/*
 * Turns a one-argument callback into a no-argument function by binding it to a fixed value chosen
 * by kind. The values include the strings photo, name, about, swipe, back and close_icon, the
 * integer 1, true or false, ItemSource.None, an empty map, null, and a dialog result that wraps a
 * call-to-action. Every branch returns Unit, so whatever the callback returns is discarded.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.lorsanix.detail.ItemSource;

public final class AnalyticsEventAction implements Function0 {
   public final int kind;
   public final Function1 callback;

   /**
    * kind selects the branch in invoke. Any value outside 0 to 26 reaches the default, which sends
    * close_icon, the same value as kind 23.
    */
   public AnalyticsEventAction(int kind, Function1 callback) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      Unit result = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         this.callback.invoke("");
         return result;
      case 1:
         this.callback.invoke("");
         return result;
      case 2:
         this.callback.invoke("photo");
         return result;
      case 3:
         this.callback.invoke("name");
         return result;
      case 4:
         this.callback.invoke("about");
         return result;
      case 5:
         this.callback.invoke(1);
         return result;
      case 6:
         this.callback.invoke(true);
         return result;
      case 7:
         this.callback.invoke(true);
         return result;
      case 8:
         this.callback.invoke(true);
         return result;
      case 9:
         this.callback.invoke(true);
         return result;
      case 10:
         this.callback.invoke(1);
         return result;
      case 11:
         this.callback.invoke(1);
         return result;
      case 12:
         this.callback.invoke(1);
         return result;
      case 13:
         this.callback.invoke(1);
         return result;
      case 14:
         this.callback.invoke(ItemSource.None);
         return result;
      case 15:
         this.callback.invoke(ItemSource.None);
         return result;
      case 16:
         this.callback.invoke(ItemSource.None);
         return result;
      case 17:
         // Builds a deeplink CTA for the lanvomex screen and passes it wrapped in a dialog result.
         app.state4.IDialogResult dialogResult = new app.state4.IDialogResult(new app.navigation2.CtaComponent("deeplink", "exampleapp://open/lanvomex", null, null, null, null, null, null, 100, null, null, 24, true, true));
         // A new call-to-action and wrapper are built on every invocation. The callback receives
         // the wrapper, not the call-to-action itself.
         this.callback.invoke(dialogResult);
         return result;
      case 18:
         this.callback.invoke("swipe");
         return result;
      case 19:
         this.callback.invoke("back");
         return result;
      case 20:
         this.callback.invoke(true);
         return result;
      case 21:
         this.callback.invoke(false);
         return result;
      case 22:
         this.callback.invoke("swipe");
         return result;
      case 23:
         this.callback.invoke("close_icon");
         return result;
      case 24:
         this.callback.invoke(false);
         return result;
      case 25:
         // Passes an empty map rather than null, so the receiver can iterate it directly.
         this.callback.invoke(kotlin.collections.MapsKt.emptyMap());
         return result;
      case 26:
         // Kind 26 passes null, so the paired callback must accept a null argument.
         this.callback.invoke(null);
         return result;
      default:
         this.callback.invoke("close_icon");
         return result;
      }
   }
}
