/*
 * Packs many unrelated two-argument callbacks into one Function2, and the integer kind picks which
 * branch invoke runs. Several branches are dependency factories: they take collaborators from a
 * ScopeHolder and positional strings from a ParamsHolder. Others are Compose content lambdas that
 * draw a back icon, a loader, an empty state or a placeholder, or folds over coroutine context
 * elements that count, find or install thread-context elements. The rest are small helpers that
 * build keys, labels, pairs or merged property maps. The object holds no state beyond kind, so
 * each result depends only on kind and the two arguments.
 */
package app.wiring

import appcontext.AppContextUtils
import analytics4.UtmAttributionReader
import teltaza.data.TeltazaCartStore
import app.recommendations.TeltazaApi
import app.recommendations.TeltazaPagingSource
import app.checkout.CheckoutViewModel
import app.checkout.ProductOptionsViewModel
import app.theme.ChipColors
import app.theme.OpacityColors
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.features.payment.PaymentManager
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import emptystate.EmptyStateView
import app.calendar.UpcomingEvent
import app.ralmeto.model.HoroscopeGridItem
import http.HttpMethod
import status.network.HttpClientHolder
import app.compose3.BottomNavIcon
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import loader.LoaderView
import modifiers.UiModifier
import app.widgets.Navigator
import params.ParamsHolder
import paymentapi.PaymentApi
import payment.viewmodel.PaymentViewModel
import placeholder.PlaceholderView
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.dispatch4.ProfileRepository
import profileservice.ProfileService
import app.status.ProfileSyncManager
import ex.ProfileViewModel
import ex.StatusViewModel
import savedstate.ListItemState
import savedstate.StateHolder
import savedstate.StateRegistryHolder
import scopes.ScopeHolder
import app.ralmeto.ui.PropertySelector
import sizing.SizeKt
import store.network.StoreRepository
import testing.TestTags
import threading.ThreadContextState
import payment.emit.UserProfileStore

/**
 * kind is fixed at construction and selects the branch. Most branches cast p1 and p2 to the types
 * they expect, so passing other types throws ClassCastException instead of falling through.
 */
class DispatchingLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so DispatchingLambda(x, k) behaves the same as
     * DispatchingLambda(k).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is copied into a var so the kind 7 branch can replace its accumulator before
        // returning it.
        var p1 = p1
        when (kind) {
            0 -> {
                val p1Casted = p1 as HttpMethod
                val index = p2 as Int
                // index is passed straight to get with no bounds check, so an out-of-range value
                // fails inside that call.
                return p1Casted.value.get(index)
            }
            1 -> {
                var acc = p1 as Int
                val e = p2 as CoroutineContext.Element
                // Counting fold step that ignores the element and adds one per call, so folding a
                // three-element context from 0 yields 3.
                return acc + 1
            }
            2 -> {
                val composer21 = p1 as ComposerImpl
                val changed2 = p2 as Int
                // The low bit of changed, and whether its two low bits differ from 2, go to
                // shouldExecute. The icon is drawn only when that returns true; otherwise
                // skipToGroupEnd lets the composer pass over this group.
                if (composer21.shouldExecute(
                    changed2 and 1,
                    (changed2 and 3) != 2
                )
                ) {
                    BottomNavIcon.render(
                        AppContextUtils.icon(),
                        "Back",
                        TestTags.tag(SizeKt.size(UiModifier.empty, 24), "lanvomex_city_search_screen_ic_back"),
                        ChipColors.chipBackground,
                        composer21,
                        432,
                        0
                    )
                } else {
                    composer21.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer2 = p1 as ComposerImpl
                val changed = p2 as Int
                // Same pattern as kind 2, but with the tag library test tag and an opaque white
                // tint instead of the chip background color.
                if (composer2.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    BottomNavIcon.render(
                        AppContextUtils.icon(),
                        "Back",
                        TestTags.tag(SizeKt.size(UiModifier.empty, 24), "lanvomex_tag_library_screen_ic_back"),
                        OpacityColors.opaqueWhite,
                        composer2,
                        432,
                        0
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val index2 = p1 as Int
                val item = p2 as UpcomingEvent
                // Builds a list key from type, name and position, e.g. type x, name y at index 3
                // gives "event_x_y_3"; two items with equal type and name still differ by index.
                return "event_" + item.eventType + "_" + item.eventName + "_" + index2
            }
            5 -> {
                // The incoming ListItemState is not read; the result comes only from params7.
                var map = p1 as ListItemState
                val params7 = p2 as StateRegistryHolder
                // addedProperties is updated in place and then returned, so the caller receives
                // the same map object that params7 holds.
                val addedProperties = params7.map
                val bucket = params7.colors
                var bits = bucket.meta
                // slot is the index of the last metadata word to visit; with fewer than two words
                // it is negative and the walk is skipped.
                var slot = bits.size - 2
                if (slot >= 0) {
                    var idx = 0
                    // walk the metadata groups, visiting every occupied slot
                    while (true) {
                        var cur = bits.get(idx)
                        // A word whose mask test equals the constant is skipped whole, so groups
                        // that fail the test cost one comparison.
                        if (((cur.inv() shl 7) and cur and -9187201950435737472L) != -9187201950435737472L) {
                            // Traced: for idx below slot, idx - slot is negative, its inverse is
                            // non-negative and ushr(31) gives 0, so all 8 bytes are read. At idx
                            // == slot the difference is 0, its inverse is -1, ushr(31) gives 1,
                            // and only 7 bytes are read.
                            val groupSize = 8 - (idx - slot).inv().ushr(31)
                            for (bit in 0 until groupSize) {
                                // Only bytes below 128 mark a slot whose key and value are read;
                                // cur is shifted right by 8 after every byte so the next byte is
                                // tested.
                                if ((cur and 255L) < 128L) {
                                    val actionIndex = (idx shl 3) + bit
                                    val id = bucket.keys[actionIndex]
                                    val handler = (bucket.values[actionIndex] as StateHolder).value()
                                    // An empty handler value removes the id, so stale entries drop
                                    // out rather than being stored as empty.
                                    if (handler.isEmpty()) {
                                        addedProperties.remove(id)
                                    } else {
                                        addedProperties.put(id, handler)
                                    }
                                }
                                cur = cur shr 8
                            }
                            // A short group only happens at the final word, so the walk ends
                            // there.
                            if (groupSize != 8) {
                                break
                            }
                        }
                        if (idx == slot) {
                            break
                        }
                        idx++
                    }
                }
                // An empty merged map is reported as null rather than as an empty map.
                if (addedProperties.isEmpty()) {
                    return null
                }
                return addedProperties
            }
            6 -> {
                val state = p1 as ListItemState
                val event = p2
                // Passes the event through unchanged; the state cast only enforces the argument
                // type.
                return event
            }
            7 -> {
                val countEl = p2 as CoroutineContext.Element
                if (countEl is ThreadContextElement<*>) {
                    // Counts thread-context elements. From 0, the first such element becomes the
                    // accumulator itself. The next one finds a non-Int, so as? yields 1 and the
                    // result is 2; then 3, and so on. Other elements leave p1 untouched.
                    val count = p1 as? Int ?: 1
                    p1 = if (count == 0) countEl else count + 1
                }
                return p1
            }
            8 -> {
                val acc2 = p1 as ThreadContextElement<*>?
                val acc3 = p2 as CoroutineContext.Element
                // Keeps the first ThreadContextElement seen in a fold. Once acc2 is non-null it
                // wins, and elements of other types leave a null accumulator null.
                var result2 = if (acc2 == null) {
                    acc3 as? ThreadContextElement<*>
                } else {
                    acc2
                }
                return result2
            }
            9 -> {
                val state = p1 as ThreadContextState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // The value returned by updateThreadContext and the element are stored at the
                    // same index in values and elements, so each element stays paired with what it
                    // replaced. index then advances by one per installed element.
                    val oldValue = element.updateThreadContext(state.key)
                    val values = state.values
                    val index = state.index
                    values[index] = oldValue
                    val elements = state.elements
                    state.index = index + 1
                    @Suppress("UNCHECKED_CAST")
                    val typedElement = element as ThreadContextElement<Any?>
                    elements[index] = typedElement
                }
                return state
            }
            10 -> {
                // Both arguments go into the pair uncast and in order, so nulls are kept.
                return Pair(p1, p2)
            }
            11 -> {
                val scope7 = p1 as ScopeHolder
                val params6 = p2 as ParamsHolder
                // Each dependency is resolved from the scope with a null qualifier; the params
                // holder is not read.
                return PaymentViewModel(
                    scope7.get(PaymentApi::class, null),
                    scope7.get(PaymentManager::class, null),
                    scope7.get(UserProfileStore::class, null),
                    scope7.get(UtmAttributionReader::class, null)
                )
            }
            12 -> {
                val data = p1 as HoroscopeGridItem
                val index2 = p2 as Int
                // Does nothing beyond the casts, which still fail on wrong argument types.
                return Unit
            }
            13 -> {
                val scope9 = p1 as ScopeHolder
                val params9 = p2 as ParamsHolder
                return ProfileService(scope9.get(HttpClientHolder::class, null))
            }
            14 -> {
                val scope6 = p1 as ScopeHolder
                val params5 = p2 as ParamsHolder
                return ProfileSyncManager(
                    scope6.get(ProfileRepository::class, null),
                    scope6.get(TokenManager::class, null)
                )
            }
            15 -> {
                val scope5 = p1 as ScopeHolder
                val params4 = p2 as ParamsHolder
                // Positional parameters: slot 0 is read as paymentId and slot 1 as orderId, so
                // callers must pass them in that order.
                val paymentId: String = params4.get(0, String::class)
                val orderId: String = params4.get(1, String::class)
                return StatusViewModel(
                    scope5.get(ProfileService::class, null),
                    paymentId,
                    orderId,
                    scope5.get(DeeplinkHandler::class, null)
                )
            }
            16 -> {
                val scope4 = p1 as ScopeHolder
                val params3 = p2 as ParamsHolder
                return ProfileViewModel(
                    scope4.get(AppPreferences::class, null),
                    scope4.get(ProfileService::class, null),
                    scope4.get(ProfileSyncManager::class, null)
                )
            }
            17 -> {
                val composer18 = p1 as ComposerImpl
                val changed19 = p2 as Int
                if (composer18.shouldExecute(
                    changed19 and 1,
                    (changed19 and 3) != 2
                )
                ) {
                    // Same skip rule as kind 2. The loader gets a changed value of 0, while kind
                    // 18 passes 6 to the empty state.
                    LoaderView.render(composer18, 0)
                } else {
                    composer18.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer17 = p1 as ComposerImpl
                val changed18 = p2 as Int
                if (composer17.shouldExecute(
                    changed18 and 1,
                    (changed18 and 3) != 2
                )
                ) {
                    EmptyStateView.render(composer17, 6)
                } else {
                    composer17.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer16 = p1 as Composer
                val changed17 = p2 as Int
                // Unlike kinds 17 and 18, this branch ignores changed and renders on every call,
                // passing a fixed flag from ComposeUtils.changedFlags.
                EmptyStateView.render(composer16, ComposeUtils.changedFlags(7))
                return Unit
            }
            20 -> {
                val composer15 = p1 as Composer
                val changed16 = p2 as Int
                // Same unconditional rendering as kind 19, with changedFlags(1) for the
                // placeholder.
                PlaceholderView.render(composer15, ComposeUtils.changedFlags(1))
                return Unit
            }
            21 -> {
                val transaction = p1 as HttpTransaction?
                val include = p2 as Boolean
                // Yields method, a space and the formatted path, e.g. "GET /path", with include
                // passed on to getFormattedPath. A null transaction yields an empty string instead
                // of throwing.
                return if (transaction != null) {
                    transaction.method + " " + transaction.getFormattedPath(include)
                } else ""
            }
            22 -> {
                val it_ = p1 as Boolean
                val p1Casted = p2 as Boolean
                // True unless both flags are true: (true, true) gives false, and every other pair
                // gives true.
                return !it_ || !p1Casted
            }
            23 -> {
                val scope3 = p1 as ScopeHolder
                val params2 = p2 as ParamsHolder
                return TeltazaCartStore(scope3.get(AppPreferences::class, null))
            }
            24 -> {
                val scope2 = p1 as ScopeHolder
                val params = p2 as ParamsHolder
                return TeltazaApi(scope2.get(HttpClientHolder::class, null))
            }
            25 -> {
                val scope10 = p1 as ScopeHolder
                val params10 = p2 as ParamsHolder
                // Only the api comes from the scope; storeId, filters and the page size wrapper
                // are fixed here.
                return TeltazaPagingSource(
                    api = scope10.get(TeltazaApi::class, null),
                    storeId = null,
                    filters = emptyMap(),
                    pageSize = PropertySelector(10)
                )
            }
            26 -> {
                val scope11 = p1 as ScopeHolder
                val params11 = p2 as ParamsHolder
                return StoreRepository(
                    api = scope11.get(TeltazaApi::class, null)
                )
            }
            27 -> {
                val scope12 = p1 as ScopeHolder
                val params12 = p2 as ParamsHolder
                // Builds a new Navigator on each call without reading scope or params.
                return Navigator()
            }
            28 -> {
                val scope13 = p1 as ScopeHolder
                val params13 = p2 as ParamsHolder
                // Three positional strings are read in order: token from slot 0, storeId from slot
                // 1 and accessToken from slot 2.
                val token: String = params13.get(0, String::class)
                val storeId: String = params13.get(1, String::class)
                val accessToken: String = params13.get(2, String::class)
                return CheckoutViewModel(
                    storeRepository = scope13.get(StoreRepository::class, null),
                    cartStore = scope13.get(TeltazaCartStore::class, null),
                    token = token,
                    storeId = storeId,
                    utmAttributionReader = scope13.get(UtmAttributionReader::class, null),
                    preferences = scope13.get(AppPreferences::class, null),
                    tokenManager = scope13.get(TokenManager::class, null),
                    accessToken = accessToken
                )
            }
            else -> {
                // Every kind not matched above, including negative values and anything above 28,
                // lands here.
                val scope14 = p1 as ScopeHolder
                val params14 = p2 as ParamsHolder
                // Only slot 0 is read, as the product id.
                val productId: String = params14.get(0, String::class)
                return ProductOptionsViewModel(
                    productId = productId,
                    storeRepository = scope14.get(StoreRepository::class, null),
                    cartStore = scope14.get(TeltazaCartStore::class, null)
                )
            }
        }
    }
}
