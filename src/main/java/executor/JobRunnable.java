/*
 * Runnable that hands a job and a one-argument callback to a static AsyncHandler method chosen by
 * kind: 0 goes to d, and any other value goes to b. Kind is fixed at construction.
 */
package executor;

import com.moengage.core.internal.executor.AsyncHandler;
import com.moengage.core.internal.executor.Job;

import kotlin.jvm.functions.Function1;

public final class JobRunnable implements Runnable {
   // Selects which AsyncHandler callback run() executes.
   public final int kind;
   public final Job job;
   public final Function1 callback;

   public JobRunnable(Job job, Function1 callback, int kind) {
      super();
      this.kind = kind;
      this.job = job;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            AsyncHandler.d(this.job, this.callback);
            break;
         default:
            AsyncHandler.b(this.job, this.callback);
      }
   }
}
