package androidx.room;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface f1_2 extends a0_2 {
   /**
    * Suspending; type is one of DEFERRED, IMMEDIATE or EXCLUSIVE.
    */
   Object a(e1_2 type, Function2 block, SuspendLambda continuation);

   Boolean b(Continuation continuation);
}
