/*
 * Packs many unrelated small closures into one Function0. The kind picks a branch, and that branch
 * casts target and argument to its own types, so a wrong pairing fails with ClassCastException
 * only when invoked. Several branches forward straight to static methods of storage, push and
 * repository classes. Others update UI state, log analytics or launch coroutines. Branches with
 * nothing to return return Unit explicitly, so every branch yields Any?.
 */
package app.actions2

import android.content.Context
import android.view.textclassifier.TextClassification
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import app.animation.AnimatableState
import app.compose4.FloatProvider
import androidx.compose.runtime.FloatState
import app.compose4.MutableState2
import app.content.ContentItem
import app.drag.DragState
import app.feed.FeedCardState
import app.feed.FeedListState
import app.format.Formatters
import app.geometry.DeeplinkUrlUtils
import app.gesture.DragUtils
import app.home.HomeClickHandler
import app.menu.MenuAction
import app.menu.MenuActionScope
import app.music.MusicPlayerAnimationAlias
import androidx.navigation.NavBackStackEntry
import app.navstate.NavStateHolder
import app.node.DataSource
import app.overlay.OverlayController
import app.pager.PagerScreenState
import app.player.PlayerActions
import app.player.PlayerViewModel
import app.screens.AppScreensKt
import app.sheet.SheetController
import app.tracking.SectionClickEvent
import app.tracking.SectionTracker
import app.constraints.Duration
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.campaigns.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.core.internal.model.storage.SharedPrefState
import com.moengage.core.internal.model.storage.StorageEncryptionState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.storage.EncryptionHandler
import com.moengage.core.internal.storage.FileManager
import com.moengage.core.internal.storage.MigrationHandler
import com.moengage.core.internal.storage.database.DatabaseHelper
import com.moengage.pushamp.internal.model.MessageMap
import com.moengage.pushamp.internal.observers.PushAmpAppStateObserver
import com.moengage.pushamp.internal.observers.PushAmpUserStateObserver
import com.moengage.pushamp.internal.repository.remote.ResponseParser
import com.moengage.pushbase.MoEPushHelper
import io.HomeTrackerAlias
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Function0 whose [kind] selects one of several small actions run on [target] with [argument]. */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val argument = this.argument
        val target = this.target
        return when (kind) {
            // Runs the argument function and stores its result in the target ref. ResultSupplier
            // relies on this to carry a value out of an observed block.
            0 -> {
                (target as Ref.ObjectRef<Any?>).element = (argument as Function0<*>).invoke()
                Unit
            }
            // Gets coordinates from the argument function and asks the data source for their
            // position. The rounded offset is then wrapped in a Duration.
            1 -> {
                val offset = AppScreensKt.roundOffset(
                    (target as DataSource).positionOf((argument as Function0<*>).invoke() as DeeplinkUrlUtils)
                )
                Duration(offset)
            }
            // Runs the menu action's click handler with the given scope.
            2 -> {
                val action = target as MenuAction
                val scope = argument as MenuActionScope
                action.onClick.invoke(scope)
                Unit
            }
            3 -> {
                TextActionLauncher.launch(target as Context, argument as TextClassification)
                Unit
            }
            // Kinds 4 to 9 pass target and argument unchanged to static helpers and return
            // whatever those return.
            4 -> EncryptionHandler.e(target as EncryptionHandler, argument as SharedPrefState)
            5 -> FileManager.b(target as FileManager, argument as String)
            6 -> MigrationHandler.f(target as MigrationHandler, argument as StorageEncryptionState)
            7 -> MigrationHandler.m(target as MigrationHandler, argument as SharedPrefState)
            8 -> PushAmpAppStateObserver.a(target as PushAmpAppStateObserver, argument as AppStateData)
            9 -> PushAmpUserStateObserver.b(target as PushAmpUserStateObserver, argument as UserStateData)
            10 -> {
                val scope = target as CoroutineScope
                val animatable = argument as AnimatableState
                scope.launch(block = MusicPlayerAnimationAlias(animatable, null, 1))
                Unit
            }
            11 -> {
                val playlist = target as Screen.MusicPlaylist
                // Reads the current text state. If the name is null or blank and audioTag is null
                // too, "NA" is used. For example, a value of " " with audioTag "pop" and a null id
                // gives name "pop" and playlist_id "NA".
                val value = (argument as MutableState2).value as String?
                // A blank or missing name falls back to the playlist's audio tag.
                val name = value?.takeIf { it.isNotBlank() } ?: playlist.audioTag ?: "NA"
                "{\"name\":\"" + name + "\",\"playlist_id\":\"" + (playlist.id ?: "NA") +
                    "\",\"section_name\":\"Music_categories\",\"section_position\":3}"
            }
            // Sets the flag state to true first, then dismisses the controller with a null
            // argument.
            12 -> {
                val controller = target as OverlayController
                (argument as MutableState2).value = true
                controller.dismiss(null)
                Unit
            }
            // Kinds 13 to 16 also forward straight to static helpers.
            13 -> LocalRepositoryImpl.j(target as LocalRepositoryImpl, argument as UniversalLinkClickMetaEntity)
            14 -> DatabaseHelper.F1(target as DatabaseHelper, argument as Ref.IntRef)
            15 -> DatabaseHelper.t1(target as DatabaseHelper, argument as String)
            16 -> ResponseParser.b(target as ResponseParser, argument as MessageMap)
            17 -> {
                (target as Function1<ContentItem, Any?>).invoke(argument as ContentItem)
                Unit
            }
            // An empty URL does nothing. Otherwise a fixed section click is tracked before
            // navigation, and false is passed as the second navigate argument.
            18 -> {
                val url = target as String
                val handler = argument as DeeplinkHandler
                if (url.length > 0) {
                    SectionTracker.track(SectionClickEvent("teltaza", "l1", "store_list_item", 1))
                    handler.navigate(url, false)
                }
                Unit
            }
            // Clears the player's selection, then closes the sheet.
            19 -> {
                val viewModel = target as PlayerViewModel
                val sheet = argument as SheetController
                viewModel.selection.value = null
                sheet.close()
                Unit
            }
            // Logs a click using the handler's own screen, source label and extras, then calls the
            // completion callback if one was given.
            20 -> {
                val handler = target as HomeClickHandler
                val onDone = argument as Function0<*>?
                handler.tracker.trackClick("system", handler.screen, Formatters.toLabel(handler.source), "direct_home", handler.extras)
                onDone?.invoke()
                Unit
            }
            // Pairs the pager's current page with the sheet's selected index, for example Pair(2,
            // 0).
            21 -> {
                val screen = target as PagerScreenState
                val sheet = argument as SheetController
                val currentPage = screen.state.pager.currentPage()
                val selectedIndex = sheet.selectedIndex()
                Pair(currentPage, selectedIndex)
            }
            22 -> {
                (target as PlayerActions).play(argument as String, null)
                Unit
            }
            23 -> {
                // Uses the fallback state when the primary one has no children. The result is true
                // when |delta + (start − position)| is at least 0.4. For example, start 1.0,
                // position 0.8 and delta 0.3 give |0.3 + 0.2| = 0.5, so true.
                var state = target as DragState
                val fallback = argument as DragState
                if (DragUtils.childCount(state) == 0) {
                    state = fallback
                }
                val offset = (state.anchors.start as FloatProvider).floatValue() - state.position()
                Math.abs((state.anchors.delta as FloatState).floatValue() + offset) >= 0.4f
            }
            // Calls pop on the holder with the given back stack entry and false.
            24 -> {
                (target as NavStateHolder).pop(argument as NavBackStackEntry, false)
                Unit
            }
            // Sends a fixed click event for the profile icon in the home header, with
            // string-valued properties, then runs the click callback.
            25 -> {
                val home = target as HomeTrackerAlias
                val onClick = argument as Function0<*>
                val analytics = home.analytics
                val properties = buildMap {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Icon")
                    put(EventProperty.ELEMENT_NAME, "Profile")
                    put(EventProperty.ELEMENT_POSITION, "0")
                    put(EventProperty.SECTION_NAME, "Header")
                    put(EventProperty.SECTION_POSITION, "0")
                    put(EventProperty.CURRENT_SCREEN, "Home")
                }
                (analytics as CamAnalyticsTracker).trackEvent(ScreenName.HOME, Widget.PROFILE, Action.CLICK, properties)
                onClick.invoke()
                Unit
            }
            // Passes the card's selected value, or null when it has none, together with 0.
            26 -> {
                val callback = target as Function2<Any?, Int, Any?>
                val selection = (argument as FeedCardState).selection
                callback.invoke(selection?.value, 0)
                Unit
            }
            // Passes the list's selected value, or null when it has none, to the callback.
            27 -> {
                val callback = target as Function1<Any?, Any?>
                val selected = (argument as FeedListState).selected
                callback.invoke(selected?.value)
                Unit
            }
            // Forwards the map to a static push helper.
            28 -> MoEPushHelper.h(target as MoEPushHelper, argument as Map<String, Any?>)
            else -> {
                // Every kind below 0 or above 28 lands here, so the target must be the engine type
                // and the argument a String key.
                val engine = target as io.ktor.client.engine.cio.c_2
                val key = argument as String
                engine.g.remove(key)
                Unit
            }
        }
    }
}
