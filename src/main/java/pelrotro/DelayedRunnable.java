/*
 * Runnable that performs one of four deferred actions chosen by kind, keeping its operands untyped
 * and casting them back in run. Kinds 0 and 1 pass context and flag to a CampaignHandler or a
 * CoreController, kind 2 hands context, flag and extras to the permission helper, and any other
 * kind drains a ComposeLayout's task queue.
 */
package pelrotro;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.internal.CoreController;
import com.moengage.pelrotro.internal.CampaignHandler;
import com.moengage.pushbase.internal.permission.PermissionHandlerKt;

import app.holder.ComposeLayout;
import app.holder.PendingTask;

public final class DelayedRunnable implements Runnable {
   // Selects which action run() performs.
   public final int kind;
   // A CampaignHandler, CoreController, Bundle or ComposeLayout, depending on kind.
   public final Object target;
   // A Context, or the final PendingTask when kind is 3.
   public final Object payload;
   public final boolean flag;

   public DelayedRunnable(Context context, boolean flag, Bundle extras) {
      this.kind = 2;
      this.payload = context;
      this.flag = flag;
      this.target = extras;
   }

   /**
    * Run casts target and payload by kind, so the kind given here must match their types; kind 0,
    * for example, needs a CampaignHandler target.
    */
   public DelayedRunnable(Object target, Context context, boolean flag, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = context;
      this.flag = flag;
   }

   public DelayedRunnable(ComposeLayout layout, boolean flag, PendingTask finalTask) {
      this.kind = 3;
      this.target = layout;
      this.flag = flag;
      this.payload = finalTask;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            CampaignHandler.c((CampaignHandler)this.target, (Context)this.payload, this.flag);
            break;
         case 1:
            CoreController.E((CoreController)this.target, (Context)this.payload, this.flag);
            break;
         case 2:
            PermissionHandlerKt.i((Context)this.payload, this.flag, (Bundle)this.target);
            break;
         default:
            ComposeLayout layout = (ComposeLayout)this.target;
            boolean flag = this.flag;
            PendingTask finalTask = (PendingTask)this.payload;

            try {
               Object lock = layout.lock;
               synchronized (lock) {
                  // A closed layout with flag set skips the whole run, final task included.
                  if (layout.closed && flag) {
                     return;
                  }
               }

               // Drain the queued tasks, then run the final task.
               while (true) {
                  PendingTask task;
                  // Each poll holds the lock only briefly, so tasks run outside it; tasks queued
                  // before the queue is found empty still run ahead of the final task.
                  synchronized (layout.lock) {
                     task = (PendingTask)layout.queue.poll();
                  }

                  if (task == null) {
                     finalTask.run();
                     return;
                  }

                  task.run();
               }
            } catch (Exception e) {
               layout.onError(e);
            }
      }
   }
}
