/*
 * Continuation for the suspending UISurface.saveVideo. Its fields keep that function's locals
 * across suspension points, and each resume re-enters saveVideo with this object.
 */
package app.status;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ChooserContinuation extends a80.c_2 {
   public Object result;
   public int resultLabel;
   public String key;
   public Object cached;
   public r2.z0_2 primary;
   public r2.z0_2 fallback;
   public Function2 onResult;
   public boolean cacheHit;

   public ChooserContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resumed value so that saveVideo can read it when it re-enters.
      this.result = result;
      // marks the call as resumed so the suspend function continues its state machine
      this.resultLabel |= Integer.MIN_VALUE;
      // saveVideo receives this continuation as its last argument and reads its progress from it.
      return UISurface.saveVideo(false, null, null, null, null, null, null, null, null, this);
   }
}
