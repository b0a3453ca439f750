package app.logging2

import com.a4b.cam.constants.ScreenName

/** Analytics names of the home screen's tabs (TabContent's tabIndex), as the tab bar reports them. */
object Logger2 {
    fun indexToName(tabIndex: Int): String? = when (tabIndex) {
        0 -> ScreenName.HOME.value
        1 -> ScreenName.PUJA_L1.value
        2 -> ScreenName.MANDIR.value
        3 -> ScreenName.MUSIC_L1.value
        4 -> ScreenName.TELTAZA_L1.value
        else -> null
    }
}
