/*
 * Keeps a connection, a string, a string array and two ints alive while r1_2.d is suspended. The
 * result goes into f, the top bit of h flags reuse, and r1_2.d is re-entered.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class n1_2 extends ContinuationImpl {
   public PooledSqlConnection a;
   public String b;
   public String[] c;
   public int d;
   public int e;
   public Object f;
   public int h;
   public final r1_2 g;

   public n1_2(r1_2 owner, Continuation completion) {
      super(completion);
      this.g = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.f = result;
      this.h |= Integer.MIN_VALUE;
      return r1_2.d(this.g, null, 0, this);
   }
}
