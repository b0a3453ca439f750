/*
 * Replays a HtmlContentScreen call with a mutable theme state, a map, a label, a one-argument
 * callback and a no-argument action. invoke takes the composer from its first argument, unboxes
 * and drops the second, derives changed from flags with bit 0 set, and returns Unit.
 */
package app.lorsanix.detail;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.compose4.MutableState2;

public final class ComposeLambdaWithMap implements Function2 {
   
   public final int kind;
   
   /**
    * The state object itself is stored and passed on, not a value read from it.
    */
   public final MutableState2 theme;
   
   public final Map map;
   
   public final String label;

   public final Function1 function;

   public final Function0 action;
   
   public final int flags;

   public ComposeLambdaWithMap(MutableState2 theme, Map map, String label, Function1 function, Function0 action, int flags, int kind) {
      this.kind = kind;
      this.theme = theme;
      this.map = map;
      this.label = label;
      this.function = function;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The switch cases have no braces, so composer and changed, declared in case 0, stay in
      // scope and are reassigned in the default branch; both branches make the same call.
      switch(this.kind){
         case 0:
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            LanvomexScreens.HtmlContentScreen(this.theme, this.map, this.label, this.function, this.action, composer, changed);
            break;
         default:
            composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // For example, flags 2 yields 3 before updateChangedFlags.
            changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            LanvomexScreens.HtmlContentScreen(this.theme, this.map, this.label, this.function, this.action, composer, changed);
            break;
      }
      return Unit.INSTANCE;
   }
}
