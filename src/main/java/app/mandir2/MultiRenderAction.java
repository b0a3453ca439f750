/*
 * Replays one of three composables, chosen by the constructor used: punyaMudraBalance for type 0,
 * PujaComposables.BalloonCard for type 1 and RatingSheetKt.starRatingSection for type 2. The
 * modifier and onClick fields are typed Object because their meaning changes with the type, and
 * each branch casts them back. A mismatch would fail only when invoke runs.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.components2.BalloonComponent;
import app.puja.ui.PujaComposables;
import app.rating.RatingSheetKt;
import app.model2.RatingCardPayload;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class MultiRenderAction implements Function2 {
   public final int type;
   /**
    * A plain int argument for types 0 and 2. For type 1 it carries the changed mask instead.
    */
   public final int count;
   /**
    * A Modifier for types 0 and 1, and a RatingCardPayload for type 2.
    */
   public final Object modifier;
   /**
    * A Function0 for type 0, a BalloonComponent for type 1 and a Function1 for type 2.
    */
   public final Object onClick;
   public final int changed;

   public MultiRenderAction(int count, int changed, Modifier modifier, Function0 onClick) {
      this.type = 0;
      this.count = count;
      this.modifier = modifier;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch(this.type) {
         case 0: {
            Modifier modifier = (Modifier)this.modifier;
            Function0 onClick = (Function0)this.onClick;
            Composer composer = (Composer)composerValue;
            ((Integer)changedValue).getClass();
            int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
            MandirComponentsKt.punyaMudraBalance(this.count, modifier, onClick, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            BalloonComponent balloon = (BalloonComponent)this.onClick;
            Modifier modifier = (Modifier)this.modifier;
            Composer composer = (Composer)composerValue;
            ((Integer)changedValue).getClass();
            // Here count, not changed, gets bit 0 and the update, for example count 2 becomes 3.
            // changed is passed unmodified as the last argument.
            PujaComposables.BalloonCard(balloon, modifier, composer, ComposeUtils.updateChangedFlags(this.count | 1), this.changed);
            return Unit.INSTANCE;
         }
         default: {
            RatingCardPayload payload = (RatingCardPayload)this.modifier;
            Function1 onRate = (Function1)this.onClick;
            Composer composer = (Composer)composerValue;
            ((Integer)changedValue).getClass();
            int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
            RatingSheetKt.starRatingSection(payload, this.count, onRate, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Type 1 overload: the balloon goes into onClick and the modifier into modifier.
    */
   public MultiRenderAction(BalloonComponent onClick, Modifier modifier, int count, int changed) {
      this.type = 1;
      this.onClick = onClick;
      this.modifier = modifier;
      this.count = count;
      this.changed = changed;
   }

   /**
    * Type 2 overload. Despite the parameter names, modifier holds the rating payload and onClick
    * holds the rating callback.
    */
   public MultiRenderAction(RatingCardPayload modifier, int count, Function1 onClick, int changed) {
      this.type = 2;
      this.modifier = modifier;
      this.count = count;
      this.onClick = onClick;
      this.changed = changed;
   }
}
