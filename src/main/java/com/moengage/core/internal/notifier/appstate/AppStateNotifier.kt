/*
 * Broadcasts app foreground and background transitions to registered AppStateObserver instances.
 * Each call sends an AppStateData that holds the state and an empty Data map. Observers sit in a
 * synchronized set that add, remove, clear and notification all lock. Notification catches each
 * observer's failure separately, so the remaining observers still run.
 */
package com.moengage.core.internal.notifier.appstate

import com.moengage.core.internal.collection.emptyDataMap
import com.moengage.core.internal.model.SdkInstance
import java.util.Collections

internal class AppStateNotifier(private val sdkInstance: SdkInstance) {

    private val tag = "Core_StateNotifier"
    private val mutableObservers = Collections.synchronizedSet(mutableSetOf<AppStateObserver>())
    /**
     * Exposes the live synchronized set itself, not a copy. Callers that iterate it should
     * synchronize on it, as notifyObservers does.
     */
    val observers: Set<AppStateObserver>
        get() = mutableObservers

    fun addObserver(observer: AppStateObserver) {
        try {
            mutableObservers.add(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag addObserver() : " }
        }
    }

    fun removeObserver(observer: AppStateObserver) {
        try {
            mutableObservers.remove(observer)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag removeObserver() : " }
        }
    }

    /**
     * Drops every observer at once, so later transitions reach no one until observers are added
     * again.
     */
    fun clearObservers() {
        mutableObservers.clear()
    }

    fun onAppBackground() {
        notifyObservers(AppStateData(AppState.ON_BACKGROUND, emptyDataMap()))
    }

    fun onAppForeground() {
        notifyObservers(AppStateData(AppState.ON_FOREGROUND, emptyDataMap()))
    }

    private fun notifyObservers(data: AppStateData) {
        sdkInstance.logger.log(message = { "$tag notifyObservers() : Notifying observers - $data" })
        try {
            // Holding the set's own lock keeps add, remove and clear from running while this loop
            // iterates.
            synchronized(mutableObservers) {
                mutableObservers.forEach {
                    try {
                        it.onStateChange(data)
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e) { "$tag () : " }
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$tag notifyObservers() : " }
        }
    }
}
