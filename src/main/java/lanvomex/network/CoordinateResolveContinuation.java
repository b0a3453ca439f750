/*
 * When resumed, invokeSuspend saves the value and marks stateBits with the sign bit. It then
 * re-enters LanvomexApi.fetchDailyLanvomex with two nulls, two 0.0 coordinates and this
 * continuation.
 */
package lanvomex.network;

/**
 * Saved state for resuming fetchDailyLanvomex; the fields keep the name and two doubles across
 * suspension.
 */
public final class CoordinateResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public double firstValue;
   public String name;
   /**
    * Left untouched by invokeSuspend, which writes the resumed outcome to value rather than here.
    */
   public Object result;
   public final LanvomexApi owner;
   public double secondValue;
   public int count;
   public int stateBits;
   public Object value;

   public CoordinateResolveContinuation(LanvomexApi owner, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.fetchDailyLanvomex(null, null, 0.0D, 0.0D, this);
   }
}
