/*
 * Replays a renderIcon call with a captured icon component, modifier and color when invoked with a
 * Composer. Both branches make the same call, and the changed flags always come from the constant
 * 1 rather than from changedArg.
 */
package app.batch;

import app.components2.IconComponent;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import graphics.Color;

public final class ComposableBlockWithMode implements Function2 {

   public final int kind;
      public final IconComponent state;
   public final Modifier owner;
   public final Color modifier;
   public final int flags;
   
   /**
    * The fourth int argument is discarded; flags is kept and passed unchanged as the last argument
    * of renderIcon.
    */
   public ComposableBlockWithMode(IconComponent state, Modifier owner, Color modifier, int unused, int flags, int kind) {
      super();
      this.kind = kind;
      this.state = state;
      this.owner = owner;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      switch (this.kind) {
         case 0 : {
            Composer c = (Composer) composer;
            ((Integer) changedArg).getClass();
            // changedArg is cast to Integer above only so that a wrong type fails at once; its
            // value is ignored.
            int changed = ComposeUtils.updateChangedFlags(1);
            ContentCardsKt.renderIcon(this.state, this.owner, this.modifier, c, changed, this.flags);
            return Unit.INSTANCE;
         }
         default: {
            Composer c = (Composer) composer;
            ((Integer) changedArg).getClass();
            int changed = ComposeUtils.updateChangedFlags(1);
            ContentCardsKt.renderIcon(this.state, this.owner, this.modifier, c, changed, this.flags);
            return Unit.INSTANCE;
         }
      }
   }

}
