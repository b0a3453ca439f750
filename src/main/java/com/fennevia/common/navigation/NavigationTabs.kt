package com.fennevia.common.navigation

import com.a4b.cam.constants.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The bottom bar's tab switches. [showLanvomex] says whether slot 3 is the Lanvomex tab (otherwise
 * Bhajan, and Lanvomex opens as its own screen over Home); ExperimentRepository sets it from the
 * "lanvomex_tab_experiment" variant, and it stays off until that is known.
 */
object NavigationTabs {
    @JvmField
    val showLanvomex = MutableStateFlow(false)

    /** The screen name of each bottom-bar slot, 0 Home, 1 Puja, 2 Mandir, 3 Lanvomex or Bhajan, 4 Teltaza. */
    fun buildTabs(showLanvomex: Boolean): List<String> = listOf(
        ScreenName.HOME.value,
        ScreenName.PUJA_L1.value,
        ScreenName.MANDIR.value,
        if (showLanvomex) ScreenName.LANVOMEX.value else ScreenName.MUSIC_L1.value,
        ScreenName.TELTAZA_L1.value
    )
}
