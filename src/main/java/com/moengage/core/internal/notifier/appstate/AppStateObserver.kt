/*
 * Callback that AppStateNotifier invokes on each foreground or background transition.
 */
package com.moengage.core.internal.notifier.appstate

internal interface AppStateObserver {
    fun onStateChange(data: AppStateData)
}
