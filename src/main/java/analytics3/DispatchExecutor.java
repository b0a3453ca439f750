/*
 * Executor whose mode, fixed at construction, picks the thread: 0 and 2 run the task on the
 * caller's thread, 1 posts it to the main-thread handler, and any other value starts a new Thread.
 * DIRECT uses mode 0.
 */
package analytics3;

import java.util.concurrent.Executor;

import threading.MainThread;

public final class DispatchExecutor implements Executor {
    public static final DispatchExecutor DIRECT = new DispatchExecutor(0);
    public final int mode;

    public DispatchExecutor(int i) {
        this.mode = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(final Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                MainThread.mainHandler().post(runnable);
                return;
            case 2:
                runnable.run();
                return;
            default:
                new Thread(runnable).start();
                return;
        }
    }
}
