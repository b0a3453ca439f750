package com.fennevia.v2.uicomponents

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each value set on it at most once.
 */
class SingleLiveEvent<T> : MutableLiveData<T?>() {
    /**
     * Shared by all observers, so only the first observer to see a pending value receives it;
     * others skip it.
     */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Observe the internal MutableLiveData
        super.observe(
            owner,
            Observer { t ->
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            },
        )
    }

    /** Emits a null value. */
    fun call() {
        value = null
    }
    override fun setValue(t: T?) {
        // Set before super.setValue, because super dispatches synchronously and the wrapper checks
        // the flag during that dispatch.
        mPending.set(true)
        super.setValue(t)
    }
}
