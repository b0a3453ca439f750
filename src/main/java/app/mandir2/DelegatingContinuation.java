/*
 * Keeps the suspended state of TempleBellUiKt.animateBellRing between resumptions: a float in F$0,
 * an Animatable in L$0, the step in label and the last result. Resuming stores the result, marks
 * the label and re-enters animateBellRing with this object as its continuation.
 */
package app.mandir2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
   public float F$0;
   public int label;
   public Animatable L$0;
   /**
    * Written on every resume before animateBellRing is called again.
    */
   public Object result;

   public DelegatingContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Sign bit marks a resumed call so the state machine reuses this continuation.
      this.label |= Integer.MIN_VALUE;
      return TempleBellUiKt.animateBellRing((Animatable)null, 0.0F, this);
   }
}
