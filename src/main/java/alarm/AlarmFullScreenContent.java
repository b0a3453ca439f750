/*
 * Composable content for the full-screen alarm, invoked with a composer and a change mask. Kind 0
 * builds a kind-1 copy of itself from the same title, subtitle, activity and message, and wraps
 * that copy in ThemeLocals.ProvideTheme with DefaultAppTheme. Kind 1 builds an action callback
 * from activity, message and title and a close callback from activity alone, then hands both, with
 * title and subtitle, to b_2.H.
 */
package alarm;

import app.common.actions.ActionLambda;
import app.common.activity.ActivityLambda;
import app.theme.DefaultAppTheme;
import net.norvilor.ThemeLocals;

import com.fennevia.features.music.platform.AlarmFullScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.s_2;

public final class AlarmFullScreenContent implements Function2 {
   // 0 wraps the screen in the app theme, any other value renders the screen itself
   public final int kind;
   public final AlarmFullScreenActivity activity;
   public final String message;
   public final String subtitle;
   public final String title;

   public AlarmFullScreenContent(String title, String subtitle, AlarmFullScreenActivity activity, String message, int kind) {
      this.kind = kind;
      this.title = title;
      this.subtitle = subtitle;
      this.activity = activity;
      this.message = message;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      switch (kind) {
         case 0: {
            r2.o_2 composer = (r2.o_2) composerArg;
            int changed = (Integer) changedArg;
            int requestCode = AlarmFullScreenActivity.requestCode;
            boolean shouldRender = false;
            // shouldRender is false only when the low two bits of changed equal 2. For example,
            // changed 2 gives false, while 0 or 3 gives true. When impl.U returns false, impl.X
            // runs instead of drawing.
            if ((changed & 3) != 2) {
               shouldRender = true;
            }

            s_2 impl = (s_2) composer;
            if (impl.U(changed & 1, shouldRender)) {
               ThemeLocals.ProvideTheme(DefaultAppTheme.INSTANCE, null, null, 0.0F,
                     z2.e_2.d(-1464791750, new AlarmFullScreenContent(this.title, subtitle, this.activity, message, 1), impl),
                     impl, 12582912);
            } else {
               impl.X();
            }

            return Unit.INSTANCE;
         }
         default: {
            r2.o_2 composer = (r2.o_2) composerArg;
            int changed = (Integer) changedArg;
            int requestCode = AlarmFullScreenActivity.requestCode;
            boolean shouldRender = false;
            if ((changed & 3) != 2) {
               shouldRender = true;
            }

            s_2 impl = (s_2) composer;
            if (impl.U(changed & 1, shouldRender)) {
               AlarmFullScreenActivity activity = this.activity;
               boolean activityChanged = impl.i(activity);
               String message = this.message;
               // The flags are joined with a non-short-circuit OR, so impl.i and both impl.g
               // checks run on every pass. Subtitle is not checked because ActionLambda captures
               // only activity, message and title.
               boolean messageChanged = activityChanged | impl.g(message);
               String title = this.title;
               boolean invalid = messageChanged | impl.g(title);
               Object remembered = impl.R();
               r2.f_2 empty = r2.n_2.a;
               // A new ActionLambda is built and passed to impl.o0 only when a check reported a
               // change or impl.R() returned the r2.n_2.a marker. Otherwise the object returned by
               // impl.R() is reused.
               if (invalid || remembered == empty) {
                  remembered = new ActionLambda(activity, message, title, 19);
                  impl.o0(remembered);
               }

               Function0 onAction = (Function0) remembered;
               boolean activityChangedAgain = impl.i(activity);
               Object rememberedClose = impl.R();
               // The close callback follows the same rule, but its only input check is the
               // activity, since ActivityLambda captures nothing else.
               if (activityChangedAgain || rememberedClose == empty) {
                  rememberedClose = new ActivityLambda(activity, 2);
                  impl.o0(rememberedClose);
               }

               Function0 onClose = (Function0) rememberedClose;
               android.support.v4.media.session.b_2.H(title, subtitle, onAction, onClose, impl, 0);
            } else {
               impl.X();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
