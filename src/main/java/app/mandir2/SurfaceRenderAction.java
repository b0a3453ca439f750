/*
 * Replays one of three composables that each take a size and one object: SwipeHints.swipeArrow,
 * Logger2.sizedSpacer or FilterBarKt.filterButton. The three-argument constructor always gives
 * type 1. The four-argument constructor takes the type from the caller and relies on the caller to
 * pass content of the matching runtime type.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.puja.ui.FilterBarKt;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.logging2.Logger2;

/**
 * The content field holds a different type per branch: SwipeDirection for type 0, Modifier for
 * type 1, and Function0 for type 2 and above.
 */
public final class SurfaceRenderAction implements Function2 {
   public final int type;
   public final float size;
   public final Object content;

   /**
    * changed is not kept; this branch uses a fixed mask of 1.
    */
   public SurfaceRenderAction(float size, Modifier content, int changed) {
      this.type = 1;
      this.size = size;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.type) {
         case 0: {
            SwipeDirection direction = (SwipeDirection)this.content;
            Composer composer = (Composer)composerValue;
            ((Integer)changedValue).getClass();
            // Each branch uses its own fixed mask (7, 1 and 433) rather than a captured one.
            int flags = ComposeUtils.updateChangedFlags(7);
            SwipeHints.swipeArrow(direction, this.size, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            Modifier modifier = (Modifier)this.content;
            Composer composer = (Composer)composerValue;
            ((Integer)changedValue).getClass();
            int flags = ComposeUtils.updateChangedFlags(1);
            Logger2.sizedSpacer(this.size, modifier, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            Function0 onClick = (Function0)this.content;
            Composer composer = (Composer)composerValue;
            ((Integer)changedValue).getClass();
            int flags = ComposeUtils.updateChangedFlags(433);
            FilterBarKt.filterButton(onClick, this.size, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * A content of the wrong type for the given type, such as a Modifier with type 0, is accepted
    * here and only fails with ClassCastException when invoke runs.
    */
   public SurfaceRenderAction(Object content, float size, int changed, int type) {
      this.type = type;
      this.content = content;
      this.size = size;
   }
}
