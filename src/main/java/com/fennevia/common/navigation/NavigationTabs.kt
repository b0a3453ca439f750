package com.fennevia.common.navigation

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The bottom bar's tab switches. [showLanvomex] says whether slot 3 is the Lanvomex tab (otherwise
 * Bhajan, and Lanvomex opens as its own screen over Home); ExperimentRepository sets it from the
 * "lanvomex_tab_experiment" variant, and it stays off until that is known.
 */
object NavigationTabs {
    @JvmField
    val showLanvomex = MutableStateFlow(false)
}
