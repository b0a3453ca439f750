/*
 * Packs three different callbacks into one function object. Each constructor stores its arguments
 * in the same six generic fields and records a case number, and invoke casts those fields back to
 * the types that constructor used before acting on its single argument. Case 0 handles an alarm
 * toggle: it reports the toggle and then passes the new state on. Case 1 reports a banner
 * impression with a property map, and case 2 reports a card being expanded or collapsed. The field
 * names don't match what each case stores, so each constructor's assignments are the only guide to
 * reading them.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import app.music.model.DefaultAlarm
import analytics4.CamAnalyticsTracker
import app.analytics2.TeltazaAnalytics
import app.teltaza.TeltazaCardAnalytics
import app.alarm.Alarm
import app.navigation2.ScreenElement
import app.theme.ThemeState
import app.flow4.AlarmAnalytics
import app.widgets.BannerList
import app.widgets.CardData

class AnalyticsEventLambda : (Any?) -> Unit {
    /**
     * These are generic slots whose meaning depends on caseId. A constructor and its branch in
     * invoke must agree on which argument goes in which slot, or the casts in invoke throw
     * ClassCastException.
     */
    val tracker: Any
    val themeState: Any
    val context: Any?
    val loadingState: Any
    val index: Int
    val screenName: Any?
    val caseId: Int

    /**
     * This is the alarm toggle case, and invoke must receive a Boolean holding the new enabled
     * state.
     */
    constructor(index: Int, alarmAnalytics: AlarmAnalytics, alarm: Alarm?, onToggle: (Boolean) -> Unit, defaultAlarm: DefaultAlarm, loadingState: MutableState<Boolean>) { // Case 0
        this.caseId = 0
        this.tracker = defaultAlarm
        this.themeState = alarmAnalytics
        this.context = alarm
        this.index = index
        this.screenName = onToggle
        this.loadingState = loadingState
    }

    /**
     * This is the banner impression case, and invoke receives the banner's Int position within the
     * list.
     */
    constructor(teltazaAnalytics: TeltazaAnalytics, screenElement: ScreenElement, index: Int, filterPosition: Int?, previousScreen: String, selectedFilterState: MutableState<String?>) { // Case 1
        this.caseId = 1
        this.tracker = teltazaAnalytics
        this.themeState = screenElement
        this.context = filterPosition
        this.index = index
        this.screenName = previousScreen
        this.loadingState = selectedFilterState
    }

    /**
     * This is the card expand or collapse case, and invoke receives true when the card is
     * expanded; here loadingState holds a String, not a state object.
     */
    constructor(screenElement: ScreenElement, themeState: ThemeState, cardAnalytics: TeltazaCardAnalytics, pageName: String, index: Int, sourceName: String) { // Case 2
        this.caseId = 2
        this.tracker = screenElement
        this.themeState = themeState
        this.context = cardAnalytics
        this.screenName = pageName
        this.index = index
        this.loadingState = sourceName
    }

    override fun invoke(p1: Any?) {
        when (this.caseId) {
            0 -> {
                val defaultAlarm = this.tracker as DefaultAlarm
                val alarmAnalytics = this.themeState as AlarmAnalytics
                val alarm = this.context as Alarm?
                val onToggle = this.screenName as (Boolean) -> Unit
                val loadingState = this.loadingState as MutableState<Boolean>
                val isEnabled = p1 as Boolean

                // Turning the alarm off clears the loading flag before anything is reported, while
                // turning it on leaves the flag as it was.
                if (!isEnabled) {
                    loadingState.value = false
                }

                // For a default alarm at 07:00 whose song is titled T and has no singer, this
                // gives "time: 07:00, song: T, artist: ", ending with an empty artist.
                val alarmCategory = "time: ${defaultAlarm.alarmTime}, song: ${defaultAlarm.songDetail.title}, artist: ${defaultAlarm.songDetail.singer ?: ""}"

                // Saved alarms report their own id, defaults fall back to their time
                val alarmId = alarm?.alarmId?.toString() ?: defaultAlarm.alarmTime
                alarmAnalytics.trackAlarmEvent(defaultAlarm.songDetail.title, this.index, alarmId, alarmCategory, "toggle")

                // The callback runs only after tracking returns, so an exception from the tracker
                // keeps the toggle from reaching it.
                onToggle(isEnabled)
            }
            1 -> {
                val teltazaAnalytics = this.tracker as TeltazaAnalytics
                val screenElement = this.themeState as ScreenElement
                val index = this.index
                val filterPosition = this.context as Int?
                val previousScreen = this.screenName as String
                val selectedFilterState = this.loadingState as State<String?>

                val pos = p1 as Int
                // An out-of-range position gives an empty name rather than an exception, but
                // screenElement must be a BannerList or the cast fails.
                val bannerName = (screenElement as BannerList).banners.getOrNull(pos)?.storeTitle ?: ""
                val filterSelected = selectedFilterState.value ?: ""

                val tracker = teltazaAnalytics.sdkTracker as CamAnalyticsTracker
                val screen = ScreenName.TELTAZA_L1
                val type = Widget.WIDGET
                val action = Action.IMPRESSION

                // Blank or null values are sent as "NA", except the banner name, which is left out
                // when blank. For example, position 2 with no filter gives BANNER_POSITION "2",
                // FILTER_POSITION "NA" and no BANNER_NAME if that banner's title is empty.
                val map = buildMap<Any, Any?> {
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_TYPE, "Banner")
                    put(EventProperty.ELEMENT_NAME, "Teltaza L1")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_L1")
                    put(ScreenProperty.PREVIOUS_SCREEN, if (previousScreen.isBlank()) "NA" else previousScreen)
                    put(EventProperty.SECTION_NAME, "Populars Banner")
                    // The constructor's index fills the section position, while the argument
                    // passed to invoke fills the banner position.
                    put(EventProperty.SECTION_POSITION, index.toString())
                    put(EventProperty.FILTER_POSITION, filterPosition?.toString() ?: "NA")
                    put(EventProperty.FILTER_SELECTED, if (filterSelected.isBlank()) "NA" else filterSelected)
                    put(EventProperty.BANNER_POSITION, pos.toString())
                    if (!bannerName.isBlank()) {
                        put(EventProperty.BANNER_NAME, bannerName)
                    }
                }

                tracker.trackEvent(screen, type, action, map)
            }
            else -> {
                val screenElement = this.tracker as ScreenElement
                val themeState = this.themeState as ThemeState
                val cardAnalytics = this.context as TeltazaCardAnalytics
                val pageName = this.screenName as String
                val sourceName = this.loadingState as String

                val isExpanded = p1 as Boolean
                // The screen element must be CardData here, or the cast throws.
                val title = (screenElement as CardData).title
                val expandString = if (isExpanded) "expanded" else "collapsed"

                // A blank cached store id is passed on as null.
                val storeIdCheck = themeState.cachedStoreId.takeIf { it.isNotBlank() }

                // The element name "Card_info" and the position 0 are fixed, and this.index goes
                // in as a separate argument.
                cardAnalytics.trackFaqInteraction(pageName, title, "Card_info", 0, expandString, this.index, sourceName, storeIdCheck, themeState.cachedNodeId)
            }
        }
    }
}
