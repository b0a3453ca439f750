/*
 * Wraps the arguments for one of three callbacks behind a single two-argument function, and the
 * constructor used fixes a branch number that picks the behaviour. Branches 0 and 1 pass the
 * stored values to composable functions, with the first argument used as the Composer. Branch 2
 * reads the arguments as a swipe direction and a count, then sends a swipe analytics event for the
 * reviews strip. Every stored value is typed Any? and cast back in invoke, so each branch relies
 * on its constructor having stored matching types.
 */
package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.flow2.CheckoutSuccessState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import analytics.puja.PujaEventTracker2
import kotlin.collections.firstOrNull
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import app.music.model.SavedSong
import alarm.ui.AlarmItem
import analytics4.EventAction
import app.payload2.ScreensItemScreenlessEvent
import app.components.StringFormatter
import puja.payload.StoreTab
import w70.EventBuilder
import app.puja2.PujaScreensKt

/**
 * The primary constructor is private, so the only way to pair a branch with its field types is
 * through the three secondary constructors.
 */
class StoreTabSwipeTracker private constructor(
    private val branch: Int,
    private val enabled: Boolean,
    private val onAction: Any?,
    private val tabState: Any?,
    private val context: Any?,
    private val state: Any?,
    private val tabStateHolder: Any?
) : Function2<Any?, Any?, Unit> {

    /** Saved song row: branch 0. */
    constructor(
        context: SavedSong,
        enabled: Boolean,
        state: AlarmItem,
        onAction: Function0<Unit>,
        tabState: Function0<Unit>,
        tabStateHolder: Function0<Unit>,
        unused: Int
    ) : this(
        branch = 0,
        enabled = enabled,
        onAction = onAction,
        tabState = tabState,
        context = context,
        state = state,
        tabStateHolder = tabStateHolder
    )

    /** Devotional cell: branch 1. */
    constructor(
        context: String,
        state: String,
        tabStateHolder: String,
        enabled: Boolean,
        onAction: Function0<Unit>,
        tabState: Function0<Unit>,
        unused: Int
    ) : this(
        branch = 1,
        enabled = enabled,
        onAction = onAction,
        tabState = tabState,
        context = context,
        state = state,
        tabStateHolder = tabStateHolder
    )

    /** Store tracker instance: branch 2. */
    constructor(
        enabled: Boolean,
        context: CtaMetaData,
        state: CheckoutSuccessState?,
        onAction: PujaEventTracker2,
        tabState: MutableState<List<StoreTab>>,
        tabStateHolder: MutableIntState
    ) : this(
        branch = 2,
        enabled = enabled,
        onAction = onAction,
        tabState = tabState,
        context = context,
        state = state,
        tabStateHolder = tabStateHolder
    )

    /**
     * In branches 0 and 1, p1 must be a Composer and p2 is ignored. In branch 2, p1 must be a
     * String and p2 an Int, or the casts fail.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Any branch other than 0 or 1 takes the tracking path, and only the store constructor
        // sets such a value.
        when (branch) {
            // Forwards the stored row values in the order the saved-song constructor took them,
            // with a fixed change-flag argument.
            0 -> SavedSongsComposables.SavedSongRow(
                context as SavedSong,
                enabled,
                state as AlarmItem,
                onAction as Function0<Unit>,
                tabState as Function0<Unit>,
                tabStateHolder as Function0<Unit>,
                p1 as Composer,
                updateChangedFlags(1)
            )

            // Passes the three strings in constructor order with a default Modifier.
            1 -> StringFormatter.DevotionalSection(
                context as String,
                state as String,
                tabStateHolder as String,
                enabled,
                onAction as Function0<Unit>,
                tabState as Function0<Unit>,
                Modifier,
                p1 as Composer,
                updateChangedFlags(1572865)
            )

            else -> {
                val store = context as CtaMetaData
                val metadata = state as CheckoutSuccessState?
                val tracker = onAction as PujaEventTracker2
                val tabTitles = tabState as MutableState<List<StoreTab>>
                val tabGroup = tabStateHolder as MutableIntState
                val swipeDirection = p1 as String
                val swipeCount = p2 as Int
                // This check comes after the casts, so mistyped arguments fail even when tracking
                // is disabled. A disabled tracker sends nothing.
                if (!enabled) return
                val storeId = PujaScreensKt.resolveStoreIdFromNav(store)
                // store_name comes from the payload title of the first ScreensItemScreenlessEvent
                // tab item. A null state, no such item or any null step along the chain gives an
                // empty string, so the map always holds both keys.
                val storeDetails = mapOf(
                    "store_name" to (metadata?.page
                        ?.tabItems
                        ?.filterIsInstance<ScreensItemScreenlessEvent>()
                        ?.firstOrNull()
                        ?.payload
                        ?.title
                        ?.text
                        .orEmpty()),
                    "store_id" to storeId
                )
                // The int state is used as an index into the tab list. An index out of range, or a
                // tab with null text, yields an empty string, which leaves SELECTED_TAB out of the
                // event.
                val selectedTab = tabTitles.value
                    .getOrNull(tabGroup.intValue)
                    ?.text
                    .orEmpty()
                // For example, tabs with texts A, null and B join to "A,,B", so a null text keeps
                // its slot as an empty entry.
                val tabDetails = tabTitles.value.joinToString(",") { it.text.orEmpty() }

                // Screen, widget and action are fixed, so every call logs a reviews swipe on
                // PUJA_L2.
                tracker.tracker.track(
                    ScreenName.PUJA_L2,
                    Widget.REVIEWS,
                    Action.SWIPE,
                    EventBuilder()
                        .apply {
                            // Element and section names and positions are constant strings; only
                            // the store id, swipe direction, count and the optional properties
                            // vary between calls.
                            put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                            put(EventProperty.ELEMENT_TYPE, "Strip")
                            put(EventProperty.ELEMENT_NAME, "trustmarker")
                            put(EventProperty.ELEMENT_POSITION, "5")
                            put(EventProperty.SECTION_NAME, "Reviews")
                            put(EventProperty.SECTION_POSITION, "5")
                            put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                            put(EventProperty.STORE_ID, storeId)
                            put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                            // The count is sent as text, so 3 becomes "3".
                            put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                            // The map built above always has two entries, so STORE_DETAILS is
                            // always added.
                            if (storeDetails.isNotEmpty()) {
                                put(EventProperty.STORE_DETAILS, storeDetails)
                            }
                            if (selectedTab.isNotBlank()) {
                                put(EventProperty.SELECTED_TAB, selectedTab)
                            }
                            // TAB_DETAILS is added only when buildTabDetails returns a non-null
                            // value for the joined string.
                            PujaEventTracker2.buildTabDetails(tabDetails)?.let {
                                put(EventProperty.TAB_DETAILS, it)
                            }
                        }
                        .build()
                )
            }
        }
    }
}
