/*
 * Holds a connection, a string, a string array and three ints across suspensions of r1_2.c.
 * invokeSuspend stores the result in g, sets the top bit of i to flag reuse and calls r1_2.c
 * again.
 */
package androidx.room;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class m1_2 extends ContinuationImpl {
   public PooledSqlConnection a;
   public String b;
   public String[] c;
   public int d;
   public int e;
   public int f;
   public Object g;
   public int i;
   public final r1_2 h;

   public m1_2(r1_2 owner, Continuation completion) {
      super(completion);
      this.h = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.g = result;
      this.i |= Integer.MIN_VALUE;
      return r1_2.c(this.h, null, 0, this);
   }
}
