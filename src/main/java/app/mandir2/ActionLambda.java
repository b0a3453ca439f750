/*
 * Runs one of eight small coroutine bodies, each applying a captured boolean to a captured target.
 * The bodies hide a MutableState, set playback on a player, pause audio, release a focus guard,
 * call a callback, mute or unmute a player controller, set an analytics flag, or enable the
 * RescheduleReceiver component. A caller builds an instance with the target in L$0 and, for most
 * ids, the flag in Z$0. invoke then calls create to get a fresh instance with the same id and runs
 * invokeSuspend on it. Ids 3 and 7 take the flag from invoke's first argument instead of the
 * captured one.
 */
package app.mandir2;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.work.impl.background.systemalarm.RescheduleReceiver;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.compose3.FocusGuard;
import app.components.AudioPlayerHolder;
import app.puja.common.PujaUiUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import media.PlayerImpl;
import app.player2.PlayerController;
import app.timer.ReelsAnalytics;
import androidx.compose.runtime.MutableState;
import work.PackageManagerHelper;

// Several small suspend lambdas merged into one class; $r8$classId selects the body.
public final class ActionLambda extends SuspendLambda implements Function2 {
   /**
    * Picks the branch in create, invoke and invokeSuspend. Ids 0 to 6 have their own case, and any
    * other value runs the component-enable branch.
    */
   public final int $r8$classId;
   /**
    * Must match the id at runtime, for example an ExoPlayer for id 1, or the casts in create and
    * invokeSuspend throw ClassCastException.
    */
   public final Object L$0;
   /**
    * Not final because create for ids 3 and 7 overwrites it with the Boolean passed to invoke.
    */
   public boolean Z$0;

   /**
    * Flag-first overload. It stores the same two fields as the target-first overload; only the
    * argument order differs.
    */
   public ActionLambda(boolean flag, Object target, Continuation completion, int classId) {
      // Arity 2 matches Function2: a scope or Boolean, plus a continuation.
      super(2, completion);
      this.$r8$classId = classId;
      this.Z$0 = flag;
      this.L$0 = target;
   }

   /**
    * Leaves Z$0 false. Ids 3 and 7 use this overload, and their create sets the flag afterwards.
    */
   public ActionLambda(Object target, Continuation completion, int classId) {
      super(2, completion);
      this.$r8$classId = classId;
      this.L$0 = target;
   }

   public ActionLambda(Object target, boolean flag, Continuation completion, int classId) {
      super(2, completion);
      this.$r8$classId = classId;
      this.L$0 = target;
      this.Z$0 = flag;
   }

   @Override
   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      // Copies the target and, for most ids, the captured flag into a new instance bound to
      // completion, so each run has its own object. For ids 3 and 7, value replaces the flag and
      // must be a non-null Boolean.
      switch(this.$r8$classId) {
         case 0:
            return new ActionLambda(this.Z$0, (MutableState)this.L$0, completion, 0);
         case 1:
            return new ActionLambda(this.Z$0, (ExoPlayer)this.L$0, completion, 1);
         case 2:
            return new ActionLambda(this.Z$0, (AudioPlayerHolder)this.L$0, completion, 2);
         case 3:
            ActionLambda focusLambda = new ActionLambda((FocusGuard)this.L$0, completion, 3);
            // Unboxing a null value here throws NullPointerException.
            focusLambda.Z$0 = (Boolean)value;
            return focusLambda;
         case 4:
            return new ActionLambda(this.Z$0, (Function0)this.L$0, completion, 4);
         case 5:
            return new ActionLambda((PlayerController)this.L$0, this.Z$0, completion, 5);
         case 6:
            return new ActionLambda((ReelsAnalytics)this.L$0, this.Z$0, completion, 6);
         default:
            ActionLambda rescheduleLambda = new ActionLambda((Context)this.L$0, completion, 7);
            rescheduleLambda.Z$0 = (Boolean)value;
            return rescheduleLambda;
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Every branch delegates to create and then invokeSuspend with Unit. The CoroutineScope
      // casts only check the type, because create ignores value for those ids.
      switch(this.$r8$classId) {
         case 0:
            return ((ActionLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((ActionLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((ActionLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 3:
            Boolean focused = (Boolean)value;
            // Unboxing throws on null before create is reached.
            focused.booleanValue();
            return ((ActionLambda)this.create(focused, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 4:
            return ((ActionLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 5:
            return ((ActionLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((ActionLambda)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         default:
            Boolean enabled = (Boolean)value;
            enabled.booleanValue();
            return ((ActionLambda)this.create(enabled, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      int classId = this.$r8$classId;
      Object target = this.L$0;
      // No branch suspends. Each first passes result to PujaUiUtils.throwIfFailed, then acts once
      // and returns Unit.
      switch(classId) {
         case 0:
            PujaUiUtils.throwIfFailed(result);
            // Only a true flag writes false into the state; a false flag leaves the state
            // unchanged.
            if (this.Z$0) {
               MutableState state = (MutableState)target;
               float unusedSpacing = MandirDefaults.spacing;
               state.setValue(false);
            }

            return Unit.INSTANCE;
         case 1:
            PujaUiUtils.throwIfFailed(result);
            // The flag is applied whether it is true or false.
            boolean playing = this.Z$0;
            ((PlayerImpl)(ExoPlayer)target).setPlaying(playing);
            return Unit.INSTANCE;
         case 2:
            PujaUiUtils.throwIfFailed(result);
            // Z$0 ^ true is plain negation, so pause runs only when the flag is false.
            if (this.Z$0 ^ true) {
               ((AudioPlayerHolder)target).pause();
            }

            return Unit.INSTANCE;
         case 3:
            PujaUiUtils.throwIfFailed(result);
            // Release runs only for a false flag, for example when invoke is called with
            // Boolean.FALSE.
            if (this.Z$0 ^ true) {
               ((FocusGuard)target).release();
            }

            return Unit.INSTANCE;
         case 4:
            PujaUiUtils.throwIfFailed(result);
            // The callback runs only when the flag is true.
            if (this.Z$0) {
               ((Function0)target).invoke();
            }

            return Unit.INSTANCE;
         case 5:
            PujaUiUtils.throwIfFailed(result);
            float volume;
            // A true flag gives volume 0, and false gives full volume 1.
            if (this.Z$0) {
               volume = 0.0F;
            } else {
               volume = 1.0F;
            }

            ((PlayerController)target).setVolume(volume);
            return Unit.INSTANCE;
         case 6:
            // The flag is written as is, replacing any earlier value.
            PujaUiUtils.throwIfFailed(result);
            ((ReelsAnalytics)target).isFtuxActive = this.Z$0;
            return Unit.INSTANCE;
         default:
            PujaUiUtils.throwIfFailed(result);
            boolean enabled = this.Z$0;
            Context context = (Context)target;
            // Example: invoke with true enables the receiver, and invoke with false disables it.
            PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver.class, enabled);
            return Unit.INSTANCE;
      }
   }
}
