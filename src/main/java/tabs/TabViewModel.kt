package tabs

import androidx.lifecycle.ViewModel
import com.fennevia.common.analytics.CurrentScreenHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The main tab destination's state: which tab is shown, under its screen name. Every tab shares the
 * one TabContent destination, so the destination's name can't tell the tabs apart; the tab reports
 * its own screen name here.
 */
class TabViewModel : ViewModel() {

    private val _shownTab = MutableStateFlow<String?>(null)

    /** Screen name of the tab on screen, null before the first tab shows or after a screen opens over it. */
    val shownTab: StateFlow<String?> = _shownTab.asStateFlow()

    /** The tab index the last navigation event found, -1 before any. */
    var tabIndex: Int = -1
        private set

    /** Marks [tabName] (tab [index]) as the current screen and main tab; a repeat of the shown tab changes nothing. */
    fun onTabShown(tabName: String, index: Int) {
        tabIndex = index
        if (_shownTab.value == tabName) return
        _shownTab.value = tabName
        CurrentScreenHolder.updateMainTab(tabName)
        CurrentScreenHolder.update(tabName)
    }

    /**
     * A navigation event: when it landed on the tab destination ([onTab]) the tab [index] named
     * [tabName] is shown; any other screen opened over the tab, so the tab counts as shown again
     * when the user comes back to it.
     */
    fun onNavigationEvent(onTab: Boolean, index: Int, tabName: String) {
        if (onTab) onTabShown(tabName, index) else _shownTab.value = null
    }
}
