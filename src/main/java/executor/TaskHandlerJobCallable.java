/*
 * Zero-argument function that passes the stored handler and job to one static TaskHandlerImpl
 * method and returns its result. Kind picks the method: 0 calls f, 1 calls c, 2 calls h, 3 calls
 * b, and any other value, negatives included, calls e. Both handler and job are fixed at
 * construction.
 */
package executor;

import com.moengage.core.internal.executor.Job;
import com.moengage.core.internal.executor.TaskHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class TaskHandlerJobCallable implements Function0 {
   // Selects which TaskHandlerImpl callback invoke() runs.
   public final int kind;
   public final TaskHandlerImpl handler;
   public final Job job;

   public TaskHandlerJobCallable(TaskHandlerImpl handler, Job job, int kind) {
      super();
      this.kind = kind;
      this.handler = handler;
      this.job = job;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return TaskHandlerImpl.f(this.handler, this.job);
         case 1:
            return TaskHandlerImpl.c(this.handler, this.job);
         case 2:
            return TaskHandlerImpl.h(this.handler, this.job);
         case 3:
            return TaskHandlerImpl.b(this.handler, this.job);
         default:
            return TaskHandlerImpl.e(this.handler, this.job);
      }
   }
}
