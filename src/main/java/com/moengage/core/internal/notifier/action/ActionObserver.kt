/*
 * Callback that ActionNotifier invokes with each ActionData it builds.
 */
package com.moengage.core.internal.notifier.action

internal interface ActionObserver {

    fun onAction(data: ActionData)
}
