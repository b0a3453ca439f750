/*
 * The two app lifecycle states that AppStateNotifier reports to observers.
 */
package com.moengage.core.internal.notifier.appstate

internal enum class AppState {
    ON_FOREGROUND, ON_BACKGROUND
}
