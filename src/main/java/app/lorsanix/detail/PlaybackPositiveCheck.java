/*
 * A suspend lambda that takes a number and reports, as a boxed Boolean, whether it is greater than
 * zero. invoke converts the number to a long, has create build a fresh instance holding that long,
 * and runs invokeSuspend on it at once with Unit. The body has no suspension point, so the answer
 * comes back directly.
 */
package app.lorsanix.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PlaybackPositiveCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   
   /**
    * Selects a branch in each method; every branch computes the same thing.
    */
   public final int kind;
   
   /**
    * create sets this on the new instance; the instance that invoke is called on keeps its own
    * value untouched.
    */
   public long value;

   /**
    * arity goes to SuspendLambda; create passes 2 in each branch, matching the two-argument
    * invoke.
    */
   public PlaybackPositiveCheck(int arity, int kind, Continuation completion) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      switch(this.kind){
         case 0:{
            PlaybackPositiveCheck check = new PlaybackPositiveCheck(2, 0, completion);
            check.value = ((Number)input).longValue();
            return check;
         }case 1:{
            PlaybackPositiveCheck check = new PlaybackPositiveCheck(2, 1, completion);
            check.value = ((Number)input).longValue();
            return check;
         }default: {
            // Kinds other than 0 and 1 produce an instance with kind 1, which behaves the same.
            PlaybackPositiveCheck check = new PlaybackPositiveCheck(2, 1, completion);
            check.value = ((Number)input).longValue();
            return check;
         }
      }
   }

   @Override
   public final Object invoke(Object input, Object completionArg) {
      int kind = this.kind;
      Number number = (Number)input;
      switch(kind){
         case 0:{
            long position = number.longValue();
            Continuation completion = (Continuation)completionArg;
            // Each call builds a new instance, so separate invocations never share the value
            // field.
            return ((PlaybackPositiveCheck)this.create(position, completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 1:{
            long position = number.longValue();
            Continuation completion = (Continuation)completionArg;
            return ((PlaybackPositiveCheck)this.create(position, completion)).invokeSuspend(Unit.INSTANCE);
         }default:{
            long position = number.longValue();
            Continuation completion = (Continuation)completionArg;
            return ((PlaybackPositiveCheck)this.create(position, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      boolean positive = false;
      long value = this.value;
      switch(kind){
         case 0:{
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // throwOnFailure rethrows when the resume result is a failure; from invoke the result
            // is Unit, which passes.
            ResultKt.throwOnFailure(result);
            // The test is strictly positive: 5 gives true, while 0 and -3 give false; the boolean
            // is boxed on return.
            if(value > 0L){
               positive = true;
            }
            return positive;
         }
         case 1:{
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            if(value > 0L){
               positive = true;
            }
            return positive;
         }default:{
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            if(value > 0L){
               positive = true;
            }
            return positive;
         }
      }
   }
}
