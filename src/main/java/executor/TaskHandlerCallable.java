/*
 * Zero-argument function that calls one static TaskHandlerImpl method on the stored handler and
 * returns its result, chosen by kind: 0 calls i, 1 calls j, 2 calls k, and any other value,
 * negatives included, calls d.
 */
package executor;

import com.moengage.core.internal.executor.TaskHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class TaskHandlerCallable implements Function0 {
   // Selects which TaskHandlerImpl callback invoke() runs.
   public final int kind;
   public final TaskHandlerImpl handler;

   public TaskHandlerCallable(TaskHandlerImpl handler, int kind) {
      super();
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return TaskHandlerImpl.i(this.handler);
         case 1:
            return TaskHandlerImpl.j(this.handler);
         case 2:
            return TaskHandlerImpl.k(this.handler);
         default:
            return TaskHandlerImpl.d(this.handler);
      }
   }
}
