package app.lastviewed

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the puja-l1 page shows the astro-suggestions section (on unless switched off). */
object LastViewedFlags {
    val enabled = MutableStateFlow(true)
}
