/*
 * Wraps two composable calls as a two-argument function so they can be run again with a composer.
 * Kind 0 calls the profile screen's PromptDialog, and any other kind calls b_2.H. Both get the
 * stored tag, label and the two callbacks.
 */
package app.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLauncher implements Function2 {
   public final int kind;
   public final String tag;
   public final String label;
   public final Function0 onStart;
   public final Function0 onEnd;

   /**
    * The changed argument is not stored. invoke computes its flags from the constant 1 instead.
    */
   public ActionLauncher(String tag, String label, Function0 onStart, Function0 onEnd, int changed, int kind) {
      this.kind = kind;
      this.tag = tag;
      this.label = label;
      this.onStart = onStart;
      this.onEnd = onEnd;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int kind = this.kind;
      Unit result = Unit.INSTANCE;
      int flags;
      switch(kind) {
      case 0:
         flags = r2.i_2.N(1);
         ProfileEditScreen.PromptDialog(this.tag, this.label, this.onStart, this.onEnd, (r2.o_2)composer, flags);
         return result;
      default:
         flags = r2.i_2.N(1);
         android.support.v4.media.session.b_2.H(this.tag, this.label, this.onStart, this.onEnd, (r2.o_2)composer, flags);
         return result;
      }
   }
}
