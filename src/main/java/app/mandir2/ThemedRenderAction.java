/*
 * Replays either SwipeHints.hintCard or BannerKt.banner with captured arguments. The model and
 * changed fields are typed Object and read per type. For type 0 they are the onboarding step and a
 * click callback, and for type 1 they are the modifier and the banner text.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.puja.common.BannerKt;
import app.serialization.companions.OnboardingStepResponse;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The constructor overload sets the type: the Modifier and String constructor gives 1 (banner),
 * and the OnboardingStepResponse constructor gives 0 (hint card).
 */
public final class ThemedRenderAction implements Function2 {
   public final int type;
   public final Object model;
   public final float elevation;
   /**
    * Despite its name, holds a Function0 for type 0 and a String for type 1, never a mask.
    */
   public final Object changed;
   public final int changedFlags;
   public final int defaultFlags;

   public ThemedRenderAction(Modifier model, float elevation, String changed, int changedFlags, int defaultFlags) {
      this.type = 1;
      this.model = model;
      this.elevation = elevation;
      this.changed = changed;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.type) {
         case 0: {
            OnboardingStepResponse step = (OnboardingStepResponse)this.model;
            Function0 onClick = (Function0)this.changed;
            Composer composer = (Composer)composerValue;
            ((Integer)changedValue).getClass();
            // Type 0 passes changedFlags and defaultFlags to hintCard as ordinary arguments and
            // uses a fixed mask of 9 as its changed value.
            int flags = ComposeUtils.updateChangedFlags(9);
            SwipeHints.hintCard(step, this.changedFlags, this.defaultFlags, this.elevation, onClick, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            Modifier modifier = (Modifier)this.model;
            String text = (String)this.changed;
            Composer composer = (Composer)composerValue;
            ((Integer)changedValue).getClass();
            // Type 1 sets bit 0 of changedFlags before the update, for example 2 becomes 3, and
            // passes defaultFlags unmodified as the last argument.
            int flags = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
            BannerKt.banner(modifier, this.elevation, text, composer, flags, this.defaultFlags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * The final flags parameter is not stored, so only the fixed mask in invoke applies.
    */
   public ThemedRenderAction(OnboardingStepResponse model, int changedFlags, int defaultFlags, float elevation, Function0 changed, int flags) {
      this.type = 0;
      this.model = model;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.elevation = elevation;
      this.changed = changed;
   }
}
