package app.ui2

/** The Home tab last selected in this process (0, Home, until a tab is shown). */
var lastSelectedTab: Int = 0
    private set

/** Keeps [tab] as the last selected Home tab. */
fun saveSelectedTab(tab: Int) {
    lastSelectedTab = tab
}
