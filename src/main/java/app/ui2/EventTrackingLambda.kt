/*
 * Runs one of five coroutine effects, chosen by variant: coin reward crediting, three analytics
 * events (calendar, store SKU card, date details) and a step that hands entries to a navigator and
 * prunes an index map. Each constructor sets variant and spreads its arguments over the untyped
 * fields state and first to fifth, and what each field holds depends on the variant. create
 * rebuilds an equal instance from those fields with a new completion. invoke chains create and
 * invokeSuspend(Unit), and invokeSuspend casts the fields back and runs without suspending, always
 * returning Unit.
 */
package app.ui2

import calendar.CalendarSection
import cart.CartEntry
import teltaza.TeltazaAnalytics
import app.messages.CoinRewardUpdate
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import datedetails.DateDetailsAnalytics
import datedetails.DateDetailsProperties
import datestate.DateLoaded
import datestate.DateUiState
import app.puja.common.c_2
import j1.u1_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import offerings.SkuCard
import app.navigation.LanvomexAnalytics
import app.compose4.d3_2
import androidx.compose.runtime.MutableState as z0_2
import app.reward.ui.StateHolder
import store.StoreInfo
import lorsanix.LorsanixPage
import analytics4.CamAnalyticsTracker
import app.flow8.CoinsBalanceStore

/**
 * Coroutine body shared by several effects; [variant] selects which one runs.
 */
class EventTrackingLambda : a80.h, Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Picks the branch in create and invokeSuspend; any value other than 0 to 3 falls to the
     * date-details branch.
     */
    @JvmField val variant: Int
    /**
     * Holds a different object per variant: the last reward update (0), the enabled flag (1), the
     * cart map (2), the transition (3) or the date UI state (4), as do first to fifth below.
     */
    @JvmField val state: Any?
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(
        transition: u1_2,
        controller: ga.e0_2,
        entry: ga.k_2,
        indexMap: g1.k0_2,
        entries: d3_2,
        navigator: ha.i_2,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        // Fixes variant 3; the transition goes to state and the rest to first to fifth in order,
        // matching the casts in create and invokeSuspend.
        variant = 3
        state = transition
        first = controller
        second = entry
        third = indexMap
        fourth = entries
        fifth = navigator
    }

    /**
     * Generic constructor, used by create for variants 1 and 2; its caller supplies variant, and
     * the six values are stored without checks, so a wrong type only fails at the cast in
     * invokeSuspend.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthValue: Any?,
        fifthValue: Any?,
        stateValue: z0_2,
        continuation: Continuation<*>?,
        variant: Int,
    ) : super(2, continuation) {
        this.variant = variant
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthValue
        fifth = fifthValue
        state = stateValue
    }

    /**
     * Fixes variant 4; the fields are filled out of argument order (analytics in second, shown in
     * first), and create's else branch must read them back in that same mapping.
     */
    constructor(
        analytics: DateDetailsAnalytics,
        primaryText: String?,
        secondaryText: String?,
        uiState: z0_2,
        shown: z0_2,
        selected: d3_2,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        // Variant 4 has no case of its own in create and is reached only through the else branch.
        variant = 4
        second = analytics
        third = primaryText
        fourth = secondaryText
        state = uiState
        first = shown
        fifth = selected
    }

    /**
     * Fixes variant 0; lastUpdate goes to state, the two flags to first and second, and the
     * update, store and holder to third to fifth.
     */
    constructor(
        lastUpdate: z0_2,
        update: CoinRewardUpdate,
        balanceStore: CoinsBalanceStore,
        holder: StateHolder,
        activeFlag: z0_2,
        blockedFlag: z0_2,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        variant = 0
        state = lastUpdate
        third = update
        fourth = balanceStore
        fifth = holder
        first = activeFlag
        second = blockedFlag
    }

    /**
     * Copies the captured fields into a new instance bound to completion; value is ignored. Each
     * branch passes the fields in the order its own constructor expects, so changing a
     * constructor's parameter order means changing the matching branch here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> EventTrackingLambda(
                state as z0_2,
                third as CoinRewardUpdate,
                fourth as CoinsBalanceStore,
                fifth as StateHolder,
                first as z0_2,
                second as z0_2,
                completion,
            )
            1 -> EventTrackingLambda(first, second, third, fourth, fifth, state as z0_2, completion, 1)
            2 -> EventTrackingLambda(first, second, third, fourth, fifth, state as z0_2, completion, 2)
            3 -> EventTrackingLambda(
                state as u1_2,
                first as ga.e0_2,
                second as ga.k_2,
                third as g1.k0_2,
                fourth as d3_2,
                fifth as ha.i_2,
                completion,
            )
            else -> EventTrackingLambda(
                second as DateDetailsAnalytics,
                third as String?,
                fourth as String?,
                state as z0_2,
                first as z0_2,
                fifth as d3_2,
                completion,
            )
        }
    }

    /**
     * Every branch does the same thing: builds a fresh copy through create and runs its body at
     * once with Unit as the resumed result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return when (variant) {
            0 -> (create(scope, continuation) as EventTrackingLambda).invokeSuspend(Unit)
            1 -> (create(scope, continuation) as EventTrackingLambda).invokeSuspend(Unit)
            2 -> (create(scope, continuation) as EventTrackingLambda).invokeSuspend(Unit)
            3 -> (create(scope, continuation) as EventTrackingLambda).invokeSuspend(Unit)
            else -> (create(scope, continuation) as EventTrackingLambda).invokeSuspend(Unit)
        }
    }

    /**
     * No branch suspends; each casts its fields, does its work and returns Unit directly.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                c_2.N(result)
                val lastUpdate = state as z0_2
                val previous = lastUpdate.value
                val update = third as CoinRewardUpdate
                val amount = update.amount
                // Identity check, so running again with the same update instance neither stores it
                // again nor credits it twice.
                if (previous !== update) {
                    lastUpdate.value = update
                    val reason = update.reason
                    if (amount >= 0 && (reason == null || !reason.I("deduct", true)) &&
                        (reason == null || !reason.I("spent", true)) && amount > 0
                    ) {
                        val balanceStore = fourth as CoinsBalanceStore
                        if (amount > 0) {
                            balanceStore.balance.add(amount)
                        }
                    }
                    val activeFlag = first as d3_2
                    // Clears the holder's current value only when the active flag is true and the
                    // blocked flag is false; a non-Boolean value in either throws at the cast.
                    if (activeFlag.value as Boolean && !((second as z0_2).value as Boolean)) {
                        (fifth as StateHolder).current.value = null
                    }
                }
                return Unit
            }
            1 -> {
                val analytics = first as LanvomexAnalytics
                val lorsanix = third as LorsanixPage
                c_2.N(result)
                val enabled = state as d3_2
                // Nothing is tracked while the enabled state is false.
                if (enabled.value as Boolean) {
                    // The element name is built from the section, the page timestamp and the
                    // optional Int in fourth, and the screen context from the same section and
                    // time plus the text in fifth.
                    val elementName = LanvomexAnalytics.elementName(
                        analytics, second as CalendarSection, lorsanix.timestamp(), fourth as Int?, 8
                    )
                    val section = second as CalendarSection
                    val time = lorsanix.timestamp()
                    val text = fifth as String?
                    val screenContext = LanvomexAnalytics.screenContext(section, time, text)
                    LanvomexAnalytics.track(analytics, elementName, 1, screenContext, 8)
                }
                return Unit
            }
            2 -> {
                val store = fifth as StoreInfo
                c_2.N(result)
                val analytics = first as TeltazaAnalytics
                val storeId = second as String
                val card = third as SkuCard
                val skuId = card.skuId
                var skuName = card.sku.name
                if (skuName == null) {
                    skuName = ""
                }
                val position = card.position
                val cartEntries = state as d3_2
                // Looks the SKU up in the cart map by skuId; a missing entry gives quantity 0, so
                // the event still reports "0".
                val cartEntry = (cartEntries.value as Map<*, *>)[skuId] as CartEntry?
                val quantity = if (cartEntry != null) cartEntry.quantity else 0
                val details = card.details
                val sectionPosition = card.sectionPosition
                val section: Int? = sectionPosition
                val previousScreen = fourth as String?
                var fulfilmentType: String? = store.fulfilmentType
                // When T() returns true for the fulfilment type it becomes null, so the
                // FULFILMENT_TYPE key below is left out.
                if (fulfilmentType.T()) {
                    fulfilmentType = null
                }
                val poweredBy = store.poweredBy
                val tracker = analytics.tracker
                val name = ScreenName.TELTAZA_L2
                val widget = Widget.BOTTOMSHEET
                val action = Action.IMPRESSION
                // Keys that are always sent come first; powered-by, fulfilment type, details and
                // previous screen are added only when present, so absent values never appear as
                // empty entries.
                val properties = buildMap<Any, Any> {
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_ID, skuId)
                    put(EventProperty.ELEMENT_NAME, skuName)
                    put(EventProperty.ELEMENT_POSITION, position.toString())
                    put(EventProperty.SECTION_NAME, "sku_card")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
                    put(EventProperty.STORE_ID, storeId)
                    if (poweredBy != null && !poweredBy.T()) {
                        put(EventProperty.POWERED_BY, poweredBy)
                    }
                    if (fulfilmentType != null && !fulfilmentType.T()) {
                        put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                    }
                    put(EventProperty.QUANTITY, quantity.toString())
                    if (details != null) {
                        put(EventProperty.ELEMENT_DETAILS, details)
                    }
                    // The section position, which may be null, is handed to a_2.x together with
                    // this map builder and the SECTION_POSITION key.
                    com.google.android.gms.measurement.internal.a_2.x(section, this, EventProperty.SECTION_POSITION)
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                }
                (tracker as CamAnalyticsTracker).trackEvent(name, widget, action, properties)
                return Unit
            }
            3 -> {
                c_2.N(result)
                val transition = state as u1_2
                val current = transition.a.l1()
                val target = transition.d
                // Runs only when the transition's l1() result equals target.value and either the
                // controller's b.h() is null or the target is the captured entry; otherwise the
                // effect does nothing.
                if (current == target.value &&
                    ((first as ga.e0_2).b.h() == null || target.value == second as ga.k_2)
                ) {
                    val entries = (fourth as d3_2).value as List<ga.k_2>
                    val navigator: ga.p0_2 = fifth as ha.i_2
                    // Passes each entry in list order to the navigator's b().c before any slot of
                    // the index map is cleared.
                    for (entry in entries) {
                        navigator.b().c(entry)
                    }
                    // Remove every key that differs from the target's key.
                    val indexMap: g1.y0_2 = third as g1.k0_2
                    val metadata = indexMap.a
                    // The metadata array packs eight slot bytes into each Long; lastGroup is the
                    // index of the last group scanned, and a metadata array with fewer than two
                    // Longs skips the loop.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var group = metadata[groupIndex]
                            // A group is skipped only when every one of its eight bytes has its
                            // top bit set and its lowest bit clear, a pattern no byte below 128
                            // can match, so a skipped group holds no slot that the scan would
                            // touch.
                            if (((group.inv() shl 7) and group and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup
                                // itself. With lastGroup 1, group 0 gives 8 - 0 = 8, and group 1
                                // gives (0).inv() = -1, ushr 31 = 1, so 7.
                                val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // Only slots whose low byte is below 128 are compared; the
                                    // byte is then shifted out at the end of each pass.
                                    if ((group and 0xffL) < 128L) {
                                        val index = (groupIndex shl 3) + slot
                                        val key = indexMap.b[index]
                                        val value = indexMap.c[index]
                                        if ((key as String?) != (target.value as ga.k_2).f) {
                                            // e drops by one for each slot cleared.
                                            indexMap.e--
                                            val meta = indexMap.a
                                            val capacity = indexMap.d
                                            val metaIndex = index shr 3
                                            val shift = (index and 7) shl 3
                                            // Overwrites this slot's byte with 254, which has its
                                            // top bit set and its lowest bit clear, so a later
                                            // scan skips it.
                                            val updated = (meta[metaIndex] and (255L shl shift).inv()) or (254L shl shift)
                                            meta[metaIndex] = updated
                                            // Writes the same word a second time. With capacity
                                            // 15, index 10 gives ((3 and 15) + 7) shr 3 = 1, the
                                            // same word, and index 2 gives ((-5 and 15) + 7) shr 3
                                            // = 18 shr 3 = 2, a later word, so the second copy of
                                            // that slot's byte stays equal.
                                            meta[(((index - 7) and capacity) + (capacity and 7)) shr 3] = updated
                                            indexMap.b[index] = null
                                        }
                                    }
                                    group = group shr 8
                                }
                                // A partial count only happens on lastGroup, so this ends the scan
                                // after the final group.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastGroup) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                return Unit
            }
            else -> {
                val shown = first as z0_2
                c_2.N(result)
                // Any state other than DateLoaded, null included, leaves loaded null and sends
                // nothing.
                val uiState = (state as d3_2).value as DateUiState?
                val loaded: DateLoaded?
                if (uiState is DateLoaded) {
                    loaded = uiState
                } else {
                    loaded = null
                }
                if (loaded != null) {
                    val day = loaded.day
                    // The shown flag makes the impression fire at most once: it is set to true
                    // before tracking, so later runs with loaded data do nothing.
                    if (!(shown.value as Boolean)) {
                        shown.value = true
                        val analytics = second as DateDetailsAnalytics
                        val primaryText = third as String?
                        val secondaryText = fourth as String?
                        val selected = (fifth as d3_2).value as String?
                        val formattedDay = android.support.v4.media.session.b_2.u0(day)
                        DateDetailsAnalytics.track(
                            analytics,
                            Widget.BOTTOMSHEET,
                            Action.IMPRESSION,
                            false,
                            null,
                            DateDetailsProperties(1, "Date_details_BS", secondaryText, primaryText, selected, formattedDay),
                            24,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
