/*
 * Continuation for the suspending UISurface.shareVideo. Its fields keep that function's locals,
 * such as the widget, title and request, across suspension points, and each resume re-enters
 * shareVideo with this object.
 */
package app.status;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class EditorContinuation extends a80.c_2 {
   public Object result;
   public int resultLabel;
   public String key;
   public StatusWidget viewModel;
   public Function2 onResult;
   public boolean isSaving;
   public r2.z0_2 state;
   public String title;
   public a2.p_2 request;
   public Object value;

   public EditorContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resumed value so that shareVideo can read it when it re-enters.
      this.result = result;
      // marks the call as resumed so the suspend function continues its state machine
      this.resultLabel |= Integer.MIN_VALUE;
      return UISurface.shareVideo(false, null, null, null, null, null, null, null, null, null, this);
   }
}
