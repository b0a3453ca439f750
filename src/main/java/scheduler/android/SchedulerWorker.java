/*
 * Worker that schedules tasks either as Handler messages or on its own single-thread executor,
 * with mode fixed by the constructor used. In Handler mode every posted message carries this
 * worker as its token so dispose can cancel all of them at once. In executor mode tasks are
 * wrapped in ScheduledRunnable, and dispose shuts the executor down.
 */
package scheduler.android;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import concurrency.Worker;
import disposables.Disposable;
import internal.DisposableContainer;
import internal.EmptyDisposable;
import plugins.CtaUtils;
import schedulers.ScheduledRunnable;
import schedulers.SchedulerPoolFactory;

// mode 0 posts to a Handler, mode 1 runs on a single-thread scheduled executor
public class SchedulerWorker extends Worker {
    /**
     * Volatile so a dispose on one thread is seen by schedule calls on another.
     */
    public volatile boolean disposed;
    public final int mode;
    /**
     * A Handler in mode 0 and a ScheduledExecutorService in mode 1; every cast below relies on
     * mode.
     */
    public final Object target;

    @Override
    public final boolean isDisposed() {
        switch (this.mode) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }
    
    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                // The flag is set before removal, so a racing schedule either sees disposed or has
                // its message removed by token.
                disposed = true;
                ((Handler) this.target).removeCallbacksAndMessages(this /* token */);
                
                break;
            default:
                // Guards shutdown to run once; shutdownNow also interrupts running tasks and drops
                // queued ones.
                if (!disposed) {
                    disposed = true;
                    ((ScheduledExecutorService) this.target).shutdownNow();
                }
                
                break;
        }
        
    }
    
    
    @Override
    public void scheduleNow(final Runnable runnable) {
        switch (this.mode) {
            default:
                super.scheduleNow(runnable);
                break;
            case 1:
                // A zero delay reaches scheduleActual's submit branch, so the null unit is never
                // read.
                this.schedule(runnable, 0L, null);
                
                break;
        }
        
    }
    
    @Override
    public final Disposable schedule(final Runnable task, final long delay, final TimeUnit unit) {
        switch (this.mode) {
            case 0: {
                if (unit == null)
                    throw new NullPointerException("unit == null");

                if (this.disposed) {
                    return EmptyDisposable.INSTANCE;
                }
                MainThreadTask disposable = new MainThreadTask((Handler) this.target, task);
                // The callback makes the Handler run the task, and obj set to this worker is the
                // token dispose removes by.
                Message msg = Message.obtain(((Handler) this.target), disposable);
                msg.obj = this;
                ((Handler) this.target).sendMessageDelayed(msg, unit.toMillis(delay));

                // Re-checks after posting, because a dispose between the first check and
                // sendMessageDelayed would leave the task queued.
                if (this.disposed) {
                    ((Handler) this.target).removeCallbacks(disposable);
                    return EmptyDisposable.INSTANCE;
                }
                return disposable;
            }
            default:
                if (!this.disposed) {
                    return this.scheduleActual(task, delay, unit, null);
                }
                return EmptyDisposable.INSTANCE;
        }
        
    }
    
    public SchedulerWorker(final Handler handler) {
        super();
        this.mode = 0;
        this.target = handler;
    }
    
    public ScheduledRunnable scheduleActual(final Runnable runnable, final long n, final TimeUnit unit, final DisposableContainer container) {
        final ScheduledRunnable scheduled = new ScheduledRunnable(runnable, container);
        // If a container refuses the add, the task is returned without being submitted.
        if (container == null || container.add(scheduled)) {
            try {
                scheduled.setFuture((n <= 0L) ? ((ScheduledExecutorService)this.target).submit((Callable)scheduled) : ((ScheduledExecutorService)this.target).schedule((Callable)scheduled, n, unit));
                return scheduled;
            }
            catch (RejectedExecutionException t) {
                // On rejection, such as after shutdownNow, the container add is undone and the
                // error reported; the returned task has no future.
                if (container != null) {
                    container.delete(scheduled);
                }
                CtaUtils.onError(t);
                return scheduled;
            }
        }
        return scheduled;
    }
    
    public SchedulerWorker(final ThreadFactory threadFactory) {
        super();
        this.mode = 1;
        this.target = Executors.newScheduledThreadPool(1, threadFactory);
        // With purging enabled, the executor is registered in the shared pools map, keyed by
        // itself.
        boolean purgeEnabled = SchedulerPoolFactory.purgeEnabled;
        ScheduledExecutorService executor = (ScheduledExecutorService) this.target;
        if (purgeEnabled) {
            if (executor instanceof ScheduledThreadPoolExecutor) {
                final ScheduledThreadPoolExecutor key = (ScheduledThreadPoolExecutor)executor;
                SchedulerPoolFactory.pools.put(key, executor);
            }
        }
    }
}
