package tabs

import com.fennevia.common.navigation.NavigationTabs

/** The screen name of a Home tab index as the bottom bar lays the tabs out; "" outside 0..4. */
fun screenNameForTab(tab: Int): String =
    NavigationTabs.buildTabs(NavigationTabs.showLanvomex.value).getOrElse(tab) { "" }
