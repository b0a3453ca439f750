/*
 * Registers this singleton as an app-background listener on the first setupOnAppForeground call;
 * after that, each time the app goes to the background it schedules a background sync.
 */
package com.moengage.pelrotro.internal

import android.content.Context
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger

internal object PelroTroModuleManager : AppBackgroundListenerInternal {

    private const val tag = "PelroTro_6.2.0_PelroTroModuleManager"

    private val lock = Any()

    private var hasInitialised = false

    override fun onAppBackground(context: Context) {
        Logger.print { "$tag onAppBackground() : " }
        BackgroundSyncManager.scheduleBackgroundSync(context)
    }

    fun setupOnAppForeground() {
        // This check runs without the lock, and it is repeated inside the lock so that two callers
        // racing here add the listener only once.
        if (hasInitialised) {
            return
        }
        synchronized(lock) {
            if (hasInitialised) {
                return
            }
            Logger.print { "$tag setupOnAppForeground() : Starting setup for Push Amp module" }
            LifecycleManager.addBackgroundListener(this)
            hasInitialised = true
        }
    }
}
