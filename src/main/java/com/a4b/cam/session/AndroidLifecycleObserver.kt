package com.a4b.cam.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import logging.Log2

private const val TAG = "CAM:Lifecycle"

/**
 * Android-specific lifecycle observer that listens to app foreground/background events.
 */
class AndroidLifecycleObserver(
    private val sessionManager: SessionManager
) : DefaultLifecycleObserver {

    /**
     * Guards against adding the observer twice, so each process start or stop reaches the session
     * manager only once.
     */
    private var isRegistered = false

    /**
     * ProcessLifecycleOwner dispatches onStart when the first activity starts, so brief activity
     * switches do not count as a return to the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        sessionManager.onAppForeground()
    }

    /**
     * Arrives after a short delay once the last activity stops, so a configuration change does not
     * register as backgrounding.
     */
    override fun onStop(owner: LifecycleOwner) {
        sessionManager.onAppBackground()
    }

    /**
     * Register this observer with the process lifecycle.
     * Safe to call multiple times.
     */
    fun register() {
        if (isRegistered) return
        // ProcessLifecycleOwner expects calls on the main thread, and isRegistered has no
        // synchronization, so register and unregister should be called from there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        isRegistered = true
        Log2.log("Lifecycle observer registered", TAG)
    }

    /**
     * Unregister this observer from the process lifecycle.
     * Safe to call multiple times.
     */
    fun unregister() {
        if (!isRegistered) return
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        isRegistered = false
        Log2.log("Lifecycle observer unregistered", TAG)
    }
}
