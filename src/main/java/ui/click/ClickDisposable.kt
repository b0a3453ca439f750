/*
 * Bridges a view's clicks to an observer as Unit events and lets that link be torn down once. The
 * disposed flag gates onClick, so clicks after dispose are dropped even before the listener is
 * removed. Dispose clears the listener directly on the main thread, or by posting a message from
 * any other thread.
 */
package ui.click

import android.os.Looper
import android.os.Message
import android.view.View
import b70.d_2
import c70.b_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import z60.k_2

class ClickDisposable(
    private val view: View,
    private val observer: k_2<Unit>
) : b_2, View.OnClickListener {
    private val disposed = AtomicBoolean()
    override fun dispose() {
        // compareAndSet lets only the first dispose call clear the listener; later calls do
        // nothing.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.setOnClickListener(null)
            } else {
                // Off the main thread: post the listener removal to the main-thread scheduler.
                val scheduler = b70.b_2.a
                if (scheduler == null) throw NullPointerException("scheduler == null")
                val removeListener = Runnable { view.setOnClickListener(null) }
                val unit = TimeUnit.NANOSECONDS
                val handler = scheduler.a
                if (unit == null) throw NullPointerException("unit == null")
                val message = Message.obtain(handler, d_2(handler, removeListener))
                // A zero-nanosecond delay converts to 0 ms, so the removal runs as soon as the
                // handler reaches the message.
                handler.sendMessageDelayed(message, unit.toMillis(0))
            }
        }
    }

    override fun isDisposed(): Boolean {
        return disposed.get()
    }

    override fun onClick(v: View) {
        if (!disposed.get()) {
            observer.onNext(Unit)
        }
    }

}
