/*
 * Routes one two-argument call to one of many unrelated bodies, chosen by the caseIndex fixed at
 * construction. In the Koin cases, p1 is a Scope and p2 a ParametersHolder, and the body builds an
 * API, repository or view model from dependencies resolved in that scope. In the Compose cases, p1
 * is a Composer and p2 the changed flags, and the body emits or skips UI. Other cases derive list
 * keys or compare two pairs. Each branch casts its arguments without checks, so a caller passing
 * the wrong types gets a ClassCastException. Any caseIndex above 28 or below 0 falls through to
 * the branch that saves a NavHostController's state into a Bundle.
 */
package app.defaults

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavHostController
import app.addresses.HttpClientRepository
import app.checkout.AddressFormViewModel
import analytics4.AnalyticsTracker
import app.appinfo.Metadata
import app.cache.CachePurgeDialogContent
import teltaza.data.TeltazaCartStore
import teltaza.data.CheckoutCta
import app.puja.common.PujaUiUtils
import app.components.TextElements
import lanvomex.network.LibraryTagsApi
import lanvomex.network.LanvomexApi
import app.theme.AppTheme as DefaultTheme
import app.flags.FeatureFlags
import app.mandir.GodListingScreens
import mandir.network.response.God
import ui.layout.ComposeLayouts
import app.ui3.LyricsUi
import app.ui3.ModifierLambda
import app.music.model.DefaultAlarm
import app.music.model.MusicSong
import app.music.model.SavedSong
import app.network.NetworkClient
import app.net2.PoojaSearchRepository
import app.preferences.AppPreferences
import app.coroutines2.RalmetoViewModel
import app.rashifalapi.RalmetoApi
import app.rashifaldata.RalmetoRepository
import app.search.network.SearchService
import app.search2.SearchViewModel
import app.spacing.Spacing
import app.stories.StoryViewState
import app.stories.network.StoriesApi
import app.storiesdata.StoriesRepository
import app.strings.CommonStrings
import app.strings.MenuStrings
import app.textlookup.TextLookup
import app.textres.TextResource
import net.norvilor.ThemeLocals
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.slf4j.helpers.q_2

// Several two-argument lambdas merged into one class, selected by caseIndex.
class DispatchFunction2(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The marker is discarded, so two instances with the same caseIndex behave identically.
     */
    constructor(marker: Int, caseIndex: Int) : this(caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val (id: String, cta: CheckoutCta, label: String) = params
                // Koin parameters destructure by position, so the caller must supply the id, a
                // CheckoutCta and the label in that order. The first and third go to
                // AddressFormViewModel together with two dependencies resolved from the scope.
                return AddressFormViewModel(id, scope.get<HttpClientRepository>(), scope.get<TeltazaCartStore>(), label)
            }
            1 -> {
                val c = p1 as Composer
                val flags = p2 as Int
                // Forwards to the composable's Content with changed flags from
                // updateChangedFlags(1) rather than the incoming flags value.
                ComposeLayouts.Content(c, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // The injected parameters are ignored, and only the scope's NetworkClient is used.
                return LibraryTagsApi(scope.get<NetworkClient>())
            }
            3 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return CachePurgeDialogContent(scope.get<AnalyticsTracker>(), "")
            }
            4 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return LanvomexApi(scope.get<NetworkClient>())
            }
            5 -> {
                // List key selector: p1 is ignored and the song's id becomes the item key.
                return (p2 as MusicSong).id
            }
            6 -> {
                val c = p1 as Composer
                val flags = p2 as Int
                // The first argument is true unless the low two bits of flags equal 2; for
                // example, flags 2 gives false while 0 or 3 give true. When shouldExecute returns
                // false, skipToGroupEnd skips this group so the earlier output is kept.
                if (c.shouldExecute(flags and 3 != 2, flags and 1)) {
                    // Emits a title whose text is the section title resource resolved through the
                    // composer.
                    PujaUiUtils.title(null, 24, TextLookup.resolve(CommonStrings.sectionTitle.value as TextResource, c), c, 48, 1)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val c = p1 as Composer
                val flags = p2 as Int
                if (!c.shouldExecute(flags and 3 != 2, flags and 1)) {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val c = p1 as Composer
                val flags = p2 as Int
                if (c.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val title = TextLookup.resolve(MenuStrings.edit.value as TextResource, c)
                    c.consume(ThemeLocals.theme)
                    val color = DefaultTheme.defaults.textColor
                    val modifier = Modifier.testTag("music_default_alarm_list_item_alarm_menu_edit")
                    // Composer.Empty marks the first composition, so ModifierLambda(6) is created
                    // once and stored. Later recompositions read back the same instance, giving
                    // TextElements.text an unchanged callback.
                    var action = c.rememberedValue()
                    if (action === Composer.Empty) {
                        action = ModifierLambda(6)
                        c.updateRememberedValue(action)
                    }
                    TextElements.text(title, null, action as Function1<Any?, Unit>, modifier, color, null, 0, false, 0, 0, null, c, 3456, 0, 2018)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val c = p1 as Composer
                val flags = p2 as Int
                if (c.shouldExecute(flags and 3 != 2, flags and 1)) {
                    val title = TextLookup.resolve(MenuStrings.delete.value as TextResource, c)
                    // Unlike the edit item, this item uses a fixed color instead of a theme color,
                    // but it follows the same remember-once pattern with ModifierLambda(1).
                    val color = Color(0xFFE53E3E)
                    val modifier = Modifier.testTag("music_default_alarm_list_item_alarm_menu_delete")
                    var action = c.rememberedValue()
                    if (action === Composer.Empty) {
                        action = ModifierLambda(1)
                        c.updateRememberedValue(action)
                    }
                    TextElements.text(title, null, action as Function1<Any?, Unit>, modifier, color, null, 0, false, 0, 0, null, c, 28032, 0, 2018)
                } else {
                    c.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val c = p1 as Composer
                val flags = p2 as Int
                // Same forwarding pattern as case 1, for LyricsUi.
                LyricsUi.Content(c, updateChangedFlags(1))
                return Unit
            }
            11 -> {
                // Item key for saved songs, taken from their id.
                return (p2 as SavedSong).id
            }
            12 -> {
                // The prefix keeps these keys apart from the plain song ids returned by case 5;
                // for example, id 42 becomes suggestion_42.
                return "suggestion_${(p2 as MusicSong).id}"
            }
            13 -> {
                val index = p1 as Int
                val alarm = p2 as DefaultAlarm
                // Appending the index keeps keys distinct even when two alarms share a time and
                // song; for example, index 2, time 700 and song id abc give 700_abc_2.
                return "${alarm.alarmTime}_${alarm.songInfo.id}_$index"
            }
            14 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Cases 14 to 16 form one chain: this RalmetoApi is what case 15 resolves, and
                // case 15's repository is what case 16 resolves. Cases 17 to 19 and 26 to 28 chain
                // the same way, and Koin throws if an earlier definition in a chain is not
                // registered.
                return RalmetoApi(scope.get<NetworkClient>(), scope.get<Metadata>())
            }
            15 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return RalmetoRepository(scope.get<RalmetoApi>())
            }
            16 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Two positional parameters are expected: the id string first, then the boolean,
                // which becomes the view model's last constructor argument.
                val (id: String, flag: Boolean) = params
                return RalmetoViewModel(id, scope.get<RalmetoRepository>(), scope.get<Metadata>(), scope.get<AppPreferences>(), flag)
            }
            17 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return SearchService(scope.get<NetworkClient>())
            }
            18 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return PoojaSearchRepository(scope.get<SearchService>())
            }
            19 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return SearchViewModel(scope.get<PoojaSearchRepository>(), scope.get<AnalyticsTracker>(), scope.get<FeatureFlags>())
            }
            20 -> {
                val c = p1 as Composer
                val flags = p2 as Int
                c.startReplaceGroup(1690883876)
                // The replace group brackets the Spacing.of call so it occupies its own group, and
                // the spacing value is returned instead of Unit.
                val spacing = Spacing.of(0, 14)
                c.endReplaceGroup()
                return spacing
            }
            21 -> {
                // Cases 21, 22 and 24 all key God items by id.
                return (p2 as God).id
            }
            22 -> {
                return (p2 as God).id
            }
            23 -> {
                val c = p1 as Composer
                val flags = p2 as Int
                GodListingScreens.Content(c, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                return (p2 as God).id
            }
            25 -> {
                val song1 = (p1 as kotlin.Pair<*, *>)
                val song2 = (p2 as kotlin.Pair<*, *>)
                // Compares two Pair<Boolean, MusicSong?> values by their Boolean and song id. Two
                // null songs match because null == null: (true, null) and (true, null) give true,
                // while (true, null) and (false, null) give false.
                return song1.first as Boolean == (song2.first as Boolean) && (song1.second as MusicSong?)?.id == (song2.second as MusicSong?)?.id
            }
            26 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return StoriesApi(scope.get<NetworkClient>())
            }
            27 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return StoriesRepository(scope.get<StoriesApi>())
            }
            28 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                return StoryViewState(scope.get<StoriesRepository>())
            }
            else -> {
                // Saves the navigation state of the controller into a bundle, or null when there is nothing to save.
                val navController = p2 as NavHostController
                // The bundle stays null until a section below has data to write, so the branch
                // returns null when every source is empty.
                val impl = navController.b
                val backStackStates = impl.n
                val backDeque = impl.f
                val backStackMap = impl.m
                val navigatorNames = ArrayList<String>()
                val navigatorState = bundleOf()
                // No navigator contributes saved state here, so the names list stays empty.
                for ((name, navigator) in impl.t.a.toMap()) {
                }
                var tempObject: Bundle? = null
                if (navigatorNames.isNotEmpty()) {
                    tempObject = bundleOf()
                    q_2.L(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    q_2.I(tempObject, "android-support-nav:controller:navigatorState", navigatorState)
                }
                if (!backDeque.isEmpty()) {
                    if (tempObject == null) {
                        tempObject = bundleOf()
                    }
                    val parcelableList = ArrayList<Parcelable>()
                    for (entry in backDeque) {
                        val start = NavBackStackEntryState(entry)
                        // Entries are converted in deque order, so the saved list keeps the same
                        // order as the back stack.
                        parcelableList.add(start.b())
                    }
                    tempObject.putParcelableArrayList("android-support-nav:controller:backStack", parcelableList)
                }
                if (backStackMap.isNotEmpty()) {
                    if (tempObject == null) {
                        tempObject = bundleOf()
                    }
                    // ids and idsArray are filled in one loop, so position i in both refers to the
                    // same map entry. A null value is replaced so the string list keeps one slot
                    // for every id.
                    val ids = IntArray(backStackMap.size)
                    val idsArray = ArrayList<String>()
                    var currentIndex = 0
                    for ((key, value) in backStackMap.entries) {
                        val id = key as Int
                        val value1 = value as String?
                        ids[currentIndex++] = id
                        idsArray.add(value1 ?: "")
                    }
                    tempObject.putIntArray("android-support-nav:controller:backStackDestIds", ids)
                    q_2.L(tempObject, "android-support-nav:controller:backStackIds", idsArray)
                }
                if (backStackStates.isNotEmpty()) {
                    if (tempObject == null) {
                        tempObject = bundleOf()
                    }
                    val names = ArrayList<String>()
                    // Each name gets its own list under a key ending in that name, and the names
                    // list written afterwards records which per-name keys exist.
                    for ((key, value) in backStackStates.entries) {
                        val name = key as String
                        names.add(name)
                        val backStackEntryStateList = ArrayList<Parcelable>()
                        for (entry in value) {
                            backStackEntryStateList.add(entry.b())
                        }
                        tempObject.putParcelableArrayList("android-support-nav:controller:backStackStates:$name", backStackEntryStateList)
                    }
                    q_2.L(tempObject, "android-support-nav:controller:backStackStates", names)
                }
                // The flag is written only when navController.e is true, so a stored
                // deepLinkHandled value is always true.
                if (navController.e) {
                    if (tempObject == null) {
                        tempObject = bundleOf()
                    }
                    tempObject.putBoolean("android-support-nav:controller:deepLinkHandled", navController.e)
                }
                return tempObject
            }
        }
    }
}
