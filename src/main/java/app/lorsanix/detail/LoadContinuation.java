/*
 * Continuation that resumes SetupStepsKt.resolveNextStep. invokeSuspend stores the incoming
 * result, sets the top bit of label with Integer.MIN_VALUE, and calls resolveNextStep with null
 * and this object.
 */
package app.lorsanix.detail;

import app.preferences.AppPreferences;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends a80.c_2 {
   public AppPreferences viewModel;
   public Object result;
   public int label;

   public LoadContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SetupStepsKt.resolveNextStep(null, this);
   }
}
