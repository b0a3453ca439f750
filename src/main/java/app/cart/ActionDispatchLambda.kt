/*
 * Packs many unrelated callbacks into one function object: the constructor fixes an action index
 * and two captured arguments. Each call to invoke casts those captures and the incoming value to
 * the types that index expects, then runs that branch. Branches build JSON for cart items, open
 * banner and deeplink screens, log search analytics, save songs with SQL, copy TLS and header
 * settings, and register listeners that return a ListenerRemover. Others forward widget data to
 * optional listeners. No state is held beyond the three constructor fields, though some branches
 * write through Ref holders or state values passed in.
 */
package app.cart

import androidx.lifecycle.LifecycleOwner
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import app.callbacks.NoOpDisposable
import app.callbacks.ScopedTask
import app.callbacks.StateCallback
import app.ui2.ResettableDisposable
import app.music.dao.SavedSongsDao
import app.music.model.SavedSong
import app.lanvomex.ItemContentLambda
import app.lanvomex.ListItemGetter
import app.search2.SearchViewModel
import app.state.MutableStateValue
import app.state.StateValue
import app.ui.ListenerRemover
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.widgets.BannerList
import app.widgets.CtaCardWidget
import app.widgets.DonationWidget
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget
import app.widgets.TimestampRegistry
import teltaza.data.CartLineItem
import teltaza.data.TeltazaCartItem
import teltaza.data.LiveSlotStatusBottomSheetV0
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import composable.ComposableBlock
import content.StreamHolder
import coroutines.LaunchStart
import coroutines.launch
import darshan.DarshanList
import db.DbConnection
import event.EventBuilder
import functions.HandlerFunction6
import graphics.LayerScope
import http.HeaderListBuilder
import http.HeaderValues
import interaction.Click
import io.ktor.client.engine.cio.k_2
import io.ktor.network.sockets.j_2
import json.JsonObjectWriter
import jsonutil.putBoolean
import jsonutil.putNumber
import jsonutil.putString
import kotlinx.coroutines.CoroutineScope
import lazylist.ListScope
import androidx.navigation.NavController
import androidx.navigation.NavController as Navigator
import search.SearchFeatureTab
import search.SearchUiState
import stringvalues.ValuesBuilder
import tls.TlsSettingsBuilder
import toggles.Holder
import toggles.Toggle
import transition.AnimationRef
import transition.ChildAnimation
import transition.SliderStateHolder
import transition.TransitionHandle
import transition.TransitionState
import kotlin.jvm.internal.Ref
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel

/**
 * The index selects a branch in invoke, and any value outside 0 to 28 runs the final else branch.
 * firstArg, secondArg and the invoke argument are cast per branch, so they must match the types
 * that branch expects or invoke throws ClassCastException.
 */
class ActionDispatchLambda(
    val actionIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        val p1 = firstArg
        val p2 = secondArg
        // Branches return Unit, a disposable-style object, a string key or an empty string, so the
        // result type is Any.
        return when (actionIndex) {
            0 -> {
                val skuNameMap = p1 as LinkedHashMap<String, String>
                val cartItem = p2 as TeltazaCartItem
                val builder = value as JsonObjectWriter
                // A SKU id missing from the name map gives an empty item_name, and a null price is
                // written as 0.0. The three discount fields are always fixed at false and zero.
                builder.putString("item_name", skuNameMap[cartItem.id] ?: "")
                builder.putNumber("quantity", cartItem.quantity)
                builder.putNumber("item_amount", cartItem.price ?: 0.0)
                builder.putBoolean("pm_discount_flag", false)
                builder.putNumber("pm_discount", 0)
                builder.putNumber("pm_used", 0)
                Unit
            }
            1 -> {
                val group = p1 as ScreenElement
                val navController = p2 as Navigator
                val clickedIndex = value as Int
                // Banners without an image URL are dropped, so clickedIndex is shifted down by the
                // dropped entries before it to point into the filtered list.
                val urls = (group as BannerList).banners.mapNotNull { it.imageUrl }
                // Example: banners A (url), B (no url), C (url) with clickedIndex 2 give take(2) =
                // [A, B] with one url counted, so startIndex 1 points at C in urls [A, C].
                // Clicking a url-less banner with no url-bearing banner after it, such as B in [A,
                // B], counts 1, and the cap pulls it back to 0.
                val startIndex = group.banners.take(clickedIndex).count { it.imageUrl != null }
                    .coerceAtMost(urls.size - 1)
                if (urls.isNotEmpty()) navController.navigate(Screen.FullScreenBannerViewer(urls, startIndex, "", sourceScreen =
                    "teltaza_l2"))
                Unit
            }
            2 -> {
                val showText = p1 as StateValue
                val isExpanded = p2 as StateValue
                val scope = value as LayerScope
                // Alpha is 0 only when showText and isExpanded are both true. Because &&
                // short-circuits, isExpanded is read only when showText is true.
                scope.setAlpha(if (showText.value == true && isExpanded.value as Boolean) 0f else 1f)
                Unit
            }
            3 -> {
                val state = p1 as StateValue
                val callback = p2 as StateCallback
                ListenerRemover(11, state, callback)
            }
            4 -> {
                val nc: Navigator = p1 as NavController
                val cv = p2 as LifecycleOwner
                val host = nc.host
                val observer = host.lifecycleObserver
                // The observer moves only when the owner changes. It is removed from the old owner
                // before being added to the new one, so it never watches both lifecycles, and
                // calling again with the same owner changes nothing.
                if (cv != host.lifecycleOwner) {
                    val prev = host.lifecycleOwner
                    prev?.lifecycle?.removeObserver(observer)
                    host.lifecycleOwner = cv
                    cv.lifecycle.addObserver(observer)
                }
                // Returns a NoOpDisposable, so disposing leaves the observer on the current owner.
                NoOpDisposable()
            }
            5 -> {
                val keyedFoodItems = p1 as DarshanList
                val skuIdToIndex = p2 as StateValue
                val index = value as Int
                val listId = (keyedFoodItems.itemAt(index) as ScreenElement?)?.id
                // Uses an id key only when skuIdToIndex records this very index for the item's id,
                // and otherwise the position. Example: id "x" at positions 0 and 3 with map x→3
                // yields "id:x" for 3 and "pos:0" for 0, so duplicate ids still get distinct keys.
                if (listId != null && (skuIdToIndex.value as HashMap<*, *>)[listId] as Int? == index) "id:$listId" else
                    "pos:$index"
            }
            6 -> {
                val onItemClick = p1 as Function2<Any?, Any?, Any?>
                val indexedDataList = p2 as ArrayList<*>
                // Passes the whole list with the index, leaving element lookup to the callback.
                onItemClick(indexedDataList, (value as Int))
                Unit
            }
            7 -> {
                val endpoint = p1 as k_2
                val address = p2 as j_2
                val tlsBuilder = value as TlsSettingsBuilder
                // Copies certificates, cipher suites and server name from the settings reached
                // through endpoint. Certificates are appended to any already present rather than
                // replacing them.
                val other = endpoint.e.b
                tlsBuilder.certificates.addAll(other.certificates)
                tlsBuilder.cipherSuites = other.cipherSuites
                tlsBuilder.serverName = other.serverName
                // Falls back to the host name reached through address only when the copied server
                // name is null.
                tlsBuilder.serverName = tlsBuilder.serverName ?: address.a.hostName
                Unit
            }
            8 -> {
                val bytesRead = p1 as Ref.IntRef
                val channel = p2 as ReadableByteChannel
                val buffer = value as ByteBuffer
                // ReadableByteChannel.read returns the count of bytes read, which may be 0, or -1
                // at end of stream, so readers of bytesRead must handle both.
                bytesRead.element = channel.read(buffer)
                Unit
            }
            9 -> {
                val dao = p1 as SavedSongsDao
                val savedSong = p2 as SavedSong
                val connection = value as DbConnection
                val _insertAdapter = dao.insertAdapter
                // INSERT OR REPLACE makes SQLite replace a row with a conflicting key, so saving
                // the same song twice overwrites it. use closes the statement even if binding or
                // step throws.
                connection.prepare("INSERT OR REPLACE INTO `saved_songs` (`songId`,`title`,`singer`,`thumbnailUrl`,`audioUrl`,`localFilePath`,`savedAt`,`lyricsUrl`,`videoPreviewUrl`) VALUES (?,?,?,?,?,?,?,?,?)").use { _stmt ->
                    _insertAdapter.insert(_stmt, savedSong)
                    // step runs only after insert has bound the nine placeholders from savedSong.
                    _stmt.step()
                }
                Unit
            }
            10 -> {
                val viewModel = p1 as SearchViewModel
                val deeplinkHandler = p2 as DeeplinkHandler
                val feature = value as SearchFeatureTab
                // A null, empty or whitespace-only deeplink skips both the analytics call and
                // navigation.
                val deeplink = feature.deeplink?.takeIf { !it.isBlank() }
                if (deeplink != null) {
                    val state = viewModel.uiState.value as SearchUiState
                    // The click is logged with position "0" and this section name before the
                    // deeplink is opened.
                    val sectionName = if (state.hasResults()) "Results" else "Touchpoints"
                    viewModel.analytics.logFeatureClick(deeplink, 0.toString(), SearchViewModel.describeResults(state.results),
                        sectionName, state.keyword)
                    deeplinkHandler.openDeeplink(deeplink, false)
                }
                Unit
            }
            11 -> {
                val viewModel = p1 as SearchViewModel
                val showBottomSheet = p2 as MutableStateValue
                val dismissType = value as String
                // Hides the sheet first, then logs the dismiss event.
                showBottomSheet.value = false
                val analytics = viewModel.analytics
                // Details are computed from bottomSheetItems here, before the list is cleared at
                // the end of this branch. Clearing earlier would log empty details.
                val elementDetails = SearchViewModel.detailsArray(viewModel.bottomSheetItems as List<*>)
                val keyword = (viewModel.uiState.value as SearchUiState).keyword
                val tracker = analytics.tracker as AnalyticsTracker
                val properties = EventBuilder()
                properties.put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                properties.put(EventProperty.ELEMENT_NAME, "Pitru_paksha_bottomsheet")
                properties.put(EventProperty.ELEMENT_DETAILS, elementDetails)
                properties.put(EventProperty.SECTION_NAME, "Pitru_section")
                properties.put(EventProperty.CURRENT_SCREEN, "Search")
                properties.put(ScreenProperty.PREVIOUS_SCREEN, analytics.previousScreen as String)
                properties.put(EventProperty.DISMISS_TYPE, dismissType)
                properties.put(EventProperty.KEYWORD, keyword)
                (tracker as CamAnalyticsTracker).logEvent(ScreenName.SEARCH, Widget.BOTTOMSHEET, Action.DISMISS,
                    properties.build())
                // Clearing comes last, after the event has used the items.
                viewModel.bottomSheetItems = emptyList()
                Unit
            }
            12 -> {
                val swipeState = p1 as Click
                val swipeEffect = p2 as Holder
                // Registers the effect on the click, then returns a remover holding the same pair.
                swipeState.register(swipeEffect)
                ListenerRemover(12, swipeState, swipeEffect)
            }
            13 -> {
                val click = p1 as Click
                val toggle = p2 as Toggle
                click.register(toggle)
                ListenerRemover(13, click, toggle)
            }
            14 -> {
                val someState = p1 as SliderStateHolder
                val parent = p2 as TransitionHandle
                someState.entries.add(parent)
                // Marks the holder active as soon as an entry is added.
                someState.active.value = true
                ListenerRemover(14, someState, parent)
            }
            15 -> {
                val scope = p1 as CoroutineScope
                val transitionState = p2 as TransitionState
                // UNDISPATCHED starts the task on the calling thread and runs it until its first
                // suspension point, rather than waiting for a dispatch.
                scope.launch(start = LaunchStart.UNDISPATCHED, block = ScopedTask(transitionState, null))
                ResettableDisposable(4)
            }
            16 -> {
                val transitionState = p1 as TransitionState
                val animation = p2 as ChildAnimation
                transitionState.animations.add(animation)
                ListenerRemover(17, transitionState, animation)
            }
            17 -> {
                val root = p1 as TransitionState
                val child = p2 as TransitionState
                root.childTransitions.add(child)
                ListenerRemover(15, root, child)
            }
            18 -> {
                val transitionState = p1 as TransitionState
                val animationRef = p2 as AnimationRef
                ListenerRemover(16, transitionState, animationRef)
            }
            19 -> {
                val firstSpaceHyperParams = p1 as Ref.IntRef
                val lastSpaceHyperParams = p2 as Ref.IntRef
                val matched = value as MatchResult
                // -1 marks that no match has been seen yet, so only the first match's start is
                // kept, while every match overwrites the end with its exclusive end. Example:
                // matches spanning 3..4 and 9..9 leave first 3 and last 10. The branch returns an
                // empty string for each match.
                if (firstSpaceHyperParams.element == -1) firstSpaceHyperParams.element = matched.range.first
                lastSpaceHyperParams.element = matched.range.last + 1
                ""
            }
            20 -> {
                val headers = p1 as HeaderValues
                val content = p2 as StreamHolder
                val listBuilder: ValuesBuilder = value as HeaderListBuilder
                // Values from headers are added before the content's headers. appendAll adds
                // values rather than replacing them, so a name present in both keeps both values.
                listBuilder.appendAll(headers)
                listBuilder.appendAll(content.headers())
                Unit
            }
            21 -> {
                val widgetLoadedListener = p1 as Function2<Any?, Any?, Any?>?
                val widgetData = p2 as BannerList
                val ctas = value as CtaComponent
                // A null listener makes this branch do nothing, as in the other widget branches.
                widgetLoadedListener?.invoke(ctas, widgetData)
                Unit
            }
            22 -> {
                val widgetLoadedListener = p1 as Function2<Any?, Any?, Any?>?
                val widgetData = p2 as DonationWidget
                // A null count sends nothing. Otherwise the count becomes the ctaAmount string of
                // a CtaComponent with widgetId "donation".
                val count = value as Int?
                if (count != null) widgetLoadedListener?.invoke(CtaComponent(widgetId = "donation", ctaAmount =
                    count.toString()), widgetData)
                Unit
            }
            23 -> {
                val registry = p1 as TimestampRegistry
                val type = p2 as String
                val value2 = value as Long?
                val map = registry.timestamps
                // A null timestamp removes the type's entry, so the map never stores null values.
                if (value2 == null) map.remove(type) else map[type] = value2
                Unit
            }
            24 -> {
                val widgetLoadedListener = p1 as Function2<Any?, Any?, Any?>?
                val widgetData = p2 as SkuCardWidget
                val ctas = value as CtaComponent
                widgetLoadedListener?.invoke(ctas, widgetData)
                Unit
            }
            25 -> {
                val alternatives = p1 as LiveSlotStatusBottomSheetV0
                val onDateClick = p2 as Function2<Any?, Any?, Any?>
                val liveSlotAlternatives = (value as ListScope)
                // Null alternatives or null data give an empty list, so zero items are emitted.
                val items = alternatives.alternatives?.data ?: emptyList()
                // The getter and the content lambda capture the same items list, so lookups by
                // index agree with the count items.size.
                liveSlotAlternatives.items(items.size, null, ListItemGetter(items, 16),
                    ComposableBlock(ItemContentLambda(1, items,
                        onDateClick), true, 802480018))
                Unit
            }
            26 -> {
                val onItemAction = (p1 as HandlerFunction6)
                val item = p2 as CartLineItem
                val index = value as Int
                // Forwards six of the item's fields in a fixed order after the index.
                onItemAction.invoke(item.id, index, item.name, item.price, item.quantity, item.category)
                Unit
            }
            27 -> {
                val onItemClick = (p1 as Function2<Any?, Any?, Any?>)
                val item = p2 as CartLineItem
                val index = value as Int
                // Forwards only the item id and index.
                onItemClick.invoke(item.id, index)
                Unit
            }
            28 -> {
                val widgetLoadedListener = p1 as Function2<Any?, Any?, Any?>?
                val widgetData = p2 as CtaCardWidget
                val ctas = value as CtaComponent
                widgetLoadedListener?.invoke(ctas, widgetData)
                Unit
            }
            else -> {
                // Every index not handled above lands here and is cast to SkuComboCardWidget.
                val widgetLoadedListener = p1 as Function2<Any?, Any?, Any?>?
                val widgetData = p2 as SkuComboCardWidget
                val ctas = value as CtaComponent
                widgetLoadedListener?.invoke(ctas, widgetData)
                Unit
            }
        }
    }
}
