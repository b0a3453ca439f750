/*
 * Runnable that a Handler runs on its thread, doubling as the Disposable returned to whoever
 * scheduled it.
 */
package scheduler.android;

import android.os.Handler;

import disposables.Disposable;
import plugins.CtaUtils;

/**
 * A runnable posted to a {@link Handler} that can be disposed
 * before it runs.
 */
public final class MainThreadTask implements Runnable, Disposable {
    public final Handler handler;
    public final Runnable task;
    public volatile boolean disposed;

    public MainThreadTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (Throwable e) {
            CtaUtils.onError(e);
        }
    }

    @Override
    public final void dispose() {
        this.handler.removeCallbacks(this);
        this.disposed = true;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
