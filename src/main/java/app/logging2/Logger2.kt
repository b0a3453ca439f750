package app.logging2

import com.a4b.cam.constants.ScreenName
import logging.AppLogger

/** The debug log under the name some files use, and the analytics names of the home screen's tabs. */
object Logger2 {
    fun log(tag: String, message: String) = AppLogger.log(tag, message)

    /** The tab bar's analytics name for TabContent's tabIndex; null past the last tab. */
    fun indexToName(tabIndex: Int): String? = when (tabIndex) {
        0 -> ScreenName.HOME.value
        1 -> ScreenName.PUJA_L1.value
        2 -> ScreenName.MANDIR.value
        3 -> ScreenName.MUSIC_L1.value
        4 -> ScreenName.TELTAZA_L1.value
        else -> null
    }
}
