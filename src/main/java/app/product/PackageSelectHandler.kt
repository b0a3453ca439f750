/*
 * Acts as one two-argument function object with two jobs, chosen by kind. Kind 0 is a composable
 * body that draws the package action bar through NavBarView. Kind 1 records a package tap and
 * sends one analytics event. Both constructors store their arguments in the same untyped fields,
 * and invoke casts them back by kind, so what each field holds depends on which constructor built
 * the object. For kind 0 invoke receives a composer and a changed mask; for kind 1 it receives a
 * package name and its index.
 */
package app.product

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData

import analytics.puja.PujaEventTracker
import analytics4.EventAction

import androidx.compose.runtime.ComposerImpl
import app.compose4.IntStateHolder
import androidx.compose.runtime.MutableState as MutableState2
import app.events.EventBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import app.jsonutil.putNumber
import app.jsonutil.putString
import app.payload2.NavBar
import app.payload2.L2StoreCard as StoreCard
import puja.payload.TabItem
import app.puja.screen.StoreUiState
import app.puja.ui.NavBarView
import app.puja2.resolveConsultationDetails
import app.puja2.resolveSourceLocation
import app.puja2.resolveStoreId

/**
 * Shared handler: [kind] 0 renders the package action bar, [kind] 1 handles a package selection.
 */
class PackageSelectHandler private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val firstArg: Any?,
    private val onSelect: Any?,
    private val onTrack: Any?,
    private val onOpen: Any?,
    private val onRetry: Any?,
    private val onFallback: Any?,
    private val state: Any?
) : (Any?, Any?) -> Unit {

    /**
     * Builds kind 0 and stores navBar in the state field; a null firstArg selects the second bar
     * layout in invoke.
     */
    constructor(
        firstArg: (() -> Unit)?,
        navBar: NavBar,
        onSelect: () -> Unit,
        onTrack: () -> Unit,
        onOpen: () -> Unit,
        onRetry: () -> Unit,
        onFallback: () -> Unit,
        enabled: Boolean
    ) : this(0, enabled, firstArg, onSelect, onTrack, onOpen, onRetry, onFallback, navBar)

    /**
     * Each cast assumes the field types stored by the constructor for the current kind; a mismatch
     * fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        // Kind 0 is the bar; any other kind value, which only the second constructor sets to 1,
        // runs the selection branch.
        when (kind) {
            0 -> {
                val primaryAction = firstArg as (() -> Unit)?
                val navBar = state as NavBar
                val selectAction = onSelect as () -> Unit
                val trackAction = onTrack as () -> Unit
                val openAction = onOpen as () -> Unit
                val retryAction = onRetry as () -> Unit
                val fallbackAction = onFallback as () -> Unit
                // The runtime passes the composer as first and the changed bit mask as second.
                val composer = first as ComposerImpl
                val changed = second as Int
                // The body runs only when shouldExecute agrees, given bit 0 of changed and whether
                // its low two bits differ from 2; otherwise skipToGroupEnd keeps the earlier
                // output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // With a primary action the bar gets it plus selectAction and trackAction,
                    // passes true then false for the flag arguments and ignores enabled; without
                    // one it wires trackAction, openAction, retryAction and fallbackAction and
                    // passes enabled.
                    if (primaryAction != null) {
                        // The two branches use different replace group keys, so switching between
                        // layouts replaces the group instead of reusing it.
                        composer.startReplaceGroup(-1036527643)
                        NavBarView(
                            navBar.data, primaryAction, selectAction, null, null, trackAction, true, false, null, null,
                            composer, 1572864, 920
                        )
                        // Closes the group opened just above; each startReplaceGroup needs its
                        // matching end.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1036162184)
                        NavBarView(
                            navBar.data, trackAction, openAction, retryAction, fallbackAction, trackAction, false, enabled,
                            null, null, composer, 0, 832
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // For kind 1 the fields hold the second constructor's arguments, in the same
                // order.
                val metaData = this.firstArg as CtaMetaData
                val storeState = this.onSelect as StoreUiState?
                val pujaEventTracker = this.onTrack as PujaEventTracker
                val selectedPackageIndex = this.onOpen as IntStateHolder
                val tabs = this.onRetry as MutableState2<List<TabItem>>
                val selectedTabIndex = this.onFallback as IntStateHolder
                val categoryName = this.state as String
                // First is the tapped package's name and second its position in the list.
                val packageName = first as String
                val index = second as Int
                // The index is stored before the enabled check, so a disabled handler still moves
                // the selection but sends no event.
                selectedPackageIndex.intValue = index
                if (!this.enabled) return
                val storeId = resolveStoreId(metaData)
                // Takes the name from the first StoreCard in the items; a null state, no items or
                // no card gives null, which becomes an empty string below.
                val storeName = storeState?.data?.items
                    ?.filterIsInstance<StoreCard>()
                    ?.firstOrNull()
                    ?.payload?.store?.name
                // The map always holds both keys, so STORE_DETAILS is always added at the later
                // isEmpty check.
                val storeDetails = mapOf("store_name" to (storeName ?: ""), "store_id" to storeId)
                // An out-of-range tab index gives an empty name, and SELECTED_TAB is then left
                // out; for example, 3 tabs with index 5.
                val selectedTab = tabs.value.getOrNull(selectedTabIndex.intValue)?.name ?: ""
                // Joins the names with commas, for example "A,B,C"; parseTabDetails turns this
                // string back into JSON, and a null result leaves TAB_DETAILS out.
                val tabDetails = tabs.value.joinToString(",") { it.name }
                val sourceLocation = resolveSourceLocation(metaData, categoryName)
                val consultationDetails = resolveConsultationDetails(metaData, categoryName)
                val tracker = pujaEventTracker.tracker
                val eventBuilder = EventBuilder()
                // Source location and consultation details are optional and are added only when
                // non-blank and non-null.
                if (!sourceLocation.isBlank()) {
                    eventBuilder.put(EventProperty.SOURCE_LOCATION, sourceLocation)
                }
                if (consultationDetails != null) {
                    eventBuilder.put(EventProperty.CONSULTATION_DETAILS, consultationDetails)
                }
                eventBuilder.put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                eventBuilder.put(EventProperty.ELEMENT_TYPE, "Package")
                eventBuilder.put(EventProperty.ELEMENT_NAME, packageName)
                // The position is sent as a string here and as a number inside the element
                // details.
                eventBuilder.put(EventProperty.ELEMENT_POSITION, index.toString())
                val elementDetails = JsonObjectBuilder()
                putString(elementDetails, "package_name", packageName)
                putNumber(elementDetails, "position", index)
                eventBuilder.put(EventProperty.ELEMENT_DETAILS, elementDetails.build())
                eventBuilder.put(EventProperty.SECTION_NAME, "Package_listing")
                eventBuilder.put(EventProperty.SECTION_POSITION, "3")
                eventBuilder.put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                eventBuilder.put(EventProperty.STORE_ID, storeId)
                eventBuilder.put(EventProperty.INTERACTION_TYPE, "Select")
                eventBuilder.put(EventProperty.SELECTED_PACKAGE, packageName)
                if (!storeDetails.isEmpty()) {
                    eventBuilder.put(EventProperty.STORE_DETAILS, storeDetails)
                }
                if (!selectedTab.isBlank()) {
                    eventBuilder.put(EventProperty.SELECTED_TAB, selectedTab)
                }
                val tabDetailsJson = PujaEventTracker.parseTabDetails(tabDetails)
                if (tabDetailsJson != null) {
                    eventBuilder.put(EventProperty.TAB_DETAILS, tabDetailsJson)
                }
                // Sends exactly one interaction event per enabled selection.
                tracker.track(ScreenName.PUJA_L2, Widget.PACKAGE, Action.INTERACTION, eventBuilder.build())
            }
        }
    }

    /**
     * Builds kind 1, which handles selection; the rest of its arguments map one-to-one onto the
     * shared fields.
     */
    constructor(
        enabled: Boolean,
        metaData: CtaMetaData,
        storeState: StoreUiState?,
        pujaEventTracker: PujaEventTracker,
        selectedPackageIndex: IntStateHolder,
        tabs: MutableState2<List<TabItem>>,
        selectedTabIndex: IntStateHolder,
        categoryName: String
    ) : this(
        1, enabled, metaData, storeState, pujaEventTracker, selectedPackageIndex, tabs, selectedTabIndex, categoryName
    )
}
