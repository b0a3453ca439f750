package com.fennevia.common.navigation

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Routes that other screens hand back to the mandir home to open ([results]), and the tools the
 * user used there ([onToolUsed]; the latest is [lastToolUsed]).
 */
class Navigator {
    private val routes = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val results: SharedFlow<String> = routes.asSharedFlow()

    var lastToolUsed: String? = null
        private set

    fun onToolUsed(toolId: String) {
        lastToolUsed = toolId
    }
}
