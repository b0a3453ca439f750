/*
 * Zero-argument function that runs one of two static AsyncHandler methods on the stored handler
 * and returns its result; kind 0 calls a, and any other value calls c.
 */
package executor;

import com.moengage.core.internal.executor.AsyncHandler;

import kotlin.jvm.functions.Function0;

public final class AsyncHandlerCallable implements Function0 {
   // Selects which AsyncHandler callback invoke() runs.
   public final int kind;
   public final AsyncHandler handler;

   public AsyncHandlerCallable(AsyncHandler handler, int kind) {
      super();
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return AsyncHandler.a(this.handler);
         default:
            return AsyncHandler.c(this.handler);
      }
   }
}
