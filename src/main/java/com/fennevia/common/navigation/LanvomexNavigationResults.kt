package com.fennevia.common.navigation

import kotlinx.coroutines.flow.MutableStateFlow

// Written from the redesigned month screen (app/calendar3/LanvomexMonthScreenKt.kt), which reads them.

/** A request to scroll the month screen to its month (the request's value), while it is started. */
object LanvomexNavigationResults {
    val monthScrollRequest = MutableStateFlow<String?>(null)
}

/** A prompt (its link) waiting for the month screen to show it. */
object PromptRequests {
    val pending = MutableStateFlow<String?>(null)
}
