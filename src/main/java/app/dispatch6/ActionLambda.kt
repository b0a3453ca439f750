/*
 * Packs many Compose content bodies and event callbacks into one two-argument function object. The
 * kind value picks a branch, and first, second and third hold captured values that the branch
 * casts back to its own types. Constructors either fix kind as a constant or take it from an
 * argument, and place the captures into the three slots. Composable branches read p1 as the
 * Composer and call one screen or widget. Callback branches read p1 and p2 as event arguments,
 * such as a clicked CTA with its widget, or a swipe direction with a position. If a kind is paired
 * with captures of the wrong types, the cast fails with a ClassCastException when invoke runs.
 */
package app.dispatch6

import app.profile.AccountViewModel
import app.profile.ReferralViewModel
import analytics4.AnalyticsTracker
import analytics4.EventAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.auth.otp.LoginScreen
import auth.OtpLoginScreen
import dralarix.model.CartFavoriteItem
import checkout.PlaceOrderScreen
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.DeeplinkHandler
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import config.AppConfig
import content.ElementWithCtas
import app.content.FilterState
import deeplinks.isPitruPakshaLink
import app.ui6.DownloadState
import header.HeaderActions
import icons.IconPainter
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.launch
import app.language.LanguageManager
import links.UrlOpener
import app.coroutine.LoginViewModel
import media.MediaGridItem
import mediaui.renderMediaGridItem
import paywall.model.ErrorState
import paywall.model.MembershipCardDivider
import membership.MembershipHeader
import paywall.model.SelectionPolicy
import paywall.model.SkuListItem
import membershipui.observeMembershipState
import app.music.model.MusicSong
import musicui.MusicCategoryChip
import navgraph.AppNavGraph
import androidx.navigation.NavController as Navigator
import paywall.CardBody
import paywall.SeekDirection
import paywall.drawSkuDetails
import paywall.playPauseButton
import paywall.skipButton
import player.UrlPlayer
import app.preferences.AppPreferences
import app.preferences.TokenManager
import profile.response.MenuMembership
import profile.response.ReferralContactsPermissionSheet
import profileui.EditProfileScreen
import profileui.PermissionBottomSheet
import profileui.ProfileScreen
import profileui.ReferralScreen
import profileui.VipSection
import prompts.showPrompt
import app.reels.PromptData
import app.reels.ReelSocialProof
import reels.ReelTextTheme
import reelsui.itemRow
import app.perf2.RingtoneAnalytics
import app.perf2.RingtoneCategory
import app.player.RingtoneViewModel
import scope.ItemScope
import selection.containsCta
import selection.selectionFor
import app.playback.SharingRequest
import sharingstate.SharingState
import sharingui.SharingSheet
import app.cache.SplashScreen
import app.startup.StartupViewModel
import app.membership.MembershipAnalytics
import app.paywall.PaywallTracker
import app.paywall.PaywallTrackerConfig

/**
 * The meaning of first, second and third depends only on kind, so every constructor must put each
 * value in the slot that its branch reads.
 */
class ActionLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Function2<Any?, Any?, Unit> {
    constructor(i: Int, kind: Int, first: Any?, second: Any?, third: Any?) : this(kind, first, second, third)
    /**
     * Fixes kind 16, which passes the Modifier, String and one-argument callback to UrlPlayer.
     */
    constructor(second: Modifier, first: String, third: Function1<*, *>, i: Int) : this(16, first, second, third)
    /**
     * Uses the trailing Int as kind, so this shape can build any branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, i: Int) : this(i, first, second, third)
    constructor(first: Any?, third: Any?, flag: Boolean, second: Any?, i: Int, kind: Int) : this(kind, first, second, third)
    constructor(third: Function0<*>, first: Any?, second: Any?, i: Int, kind: Int) : this(kind, first, second, third)
    /**
     * Fixes kind 5, the debounced click. third is the click action, first is the handler that
     * receives the original arguments, and second holds the time mark of the last accepted click.
     */
    constructor(third: Function0<*>, first: Function2<*, *, *>, second: MutableState<TimeMark?>) : this(5, first, second, third)
    /**
     * Fixes kind 26, the CTA click handler that forwards attributes and routes deep links.
     */
    constructor(first: Function1<*, *>, third: Function0<*>, scope: ItemScope, second: UrlOpener) : this(26, first, second, third)
    /**
     * Fixes kind 6, the skip button.
     */
    constructor(first: SeekDirection, third: Function0<*>, second: Modifier, i: Int) : this(6, first, second, third)
    /**
     * Fixes kind 7, the play/pause button.
     */
    constructor(first: IconPainter, third: Function0<*>, second: Modifier, i: Int) : this(7, first, second, third)

    /**
     * p1 and p2 change meaning by branch. Composable branches use them as the Composer and the
     * changed flags. Callback branches use them as event arguments.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val state = first as MusicCategoryItem
                val modifier = second as Modifier
                val onMenuOpen = third as () -> Unit
                // Each composable branch passes its own fixed constant to updateChangedFlags and
                // does not use the incoming p2.
                MusicCategoryChip(state, modifier, onMenuOpen, p1 as Composer, updateChangedFlags(9))
            }
            1 -> {
                val onBackClick = third as () -> Unit
                val onLogin = first as () -> Unit
                val onProfile = second as () -> Unit
                HeaderActions(onBackClick, onLogin, onProfile, p1 as Composer, updateChangedFlags(49))
            }
            2 -> {
                val separatorType = first as ErrorState
                val onCtaClick = second as Function2<Any?, Any?, Unit>
                val onMediaClick = third as Function2<Any?, Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the changed bits mark the inputs as unchanged and the
                // composer allows skipping. In that case skipToGroupEnd keeps the output that was
                // last emitted.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val widgets = separatorType.widgets as List<ScreenElement>
                    val iterator: Iterator<ScreenElement> = widgets.iterator()
                    // Emits one ElementWithCtas per widget, in list order, and all of them share
                    // the same two click callbacks. An empty widget list emits nothing.
                    while (iterator.hasNext()) {
                        val widget = iterator.next()
                        ElementWithCtas(widget, onCtaClick, onMediaClick, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val config = first as PaywallTrackerConfig
                val actionLambda = second as (CtaComponent) -> Unit
                val state = third as State<*>
                val cta = p1 as CtaComponent
                val action = p2 as BaseWidget
                val currentFilters = state.value as FilterState
                val availableFilters = config.widgets
                val contains = containsCta(availableFilters, cta)
                val selection = selectionFor(availableFilters, currentFilters)
                // The click is reported before it is forwarded. The label is "Proceed_cta" when
                // containsCta finds the CTA among config.widgets, and the CTA's own text
                // otherwise. The plan type is "default" only when the selection is both
                // preselected and default. Plan details fall back to SKU details when they are
                // null.
                config.analytics.trackGuiltPopupClick(
                    if (contains) "Proceed_cta" else cta.text,
                    "CTA",
                    if (selection.isPreselected && selection.isDefault) "default" else "custom",
                    config.variantName,
                    selection.planDetails ?: selection.skuDetails
                )
                // Tracking runs before the handler, so the analytics see the filter state as it
                // was before the CTA acts.
                actionLambda.invoke(cta)
            }
            4 -> {
                val paywallTracker = first as PaywallTracker
                val actionLambda = second as (CtaComponent) -> Unit
                val state = third as State<*>
                val cta = p1 as CtaComponent
                val action = p2 as BaseWidget
                val currentFilters = state.value as FilterState
                // As in kind 3, the tracker reads the current filters and then the CTA is
                // forwarded.
                paywallTracker.trackCta(currentFilters, cta, action)
                actionLambda.invoke(cta)
            }
            5 -> {
                val onClick = third as () -> Unit
                val lastClickTime = first as Function2<Any?, Any?, Any?>
                val timeStorage = second as MutableState<TimeMark?>
                val lastClickTimeVal = timeStorage.value
                // Ignores clicks that come within 500 ms of the last accepted one
                if (lastClickTimeVal == null || lastClickTimeVal.elapsedNow().inWholeMilliseconds >= 500L) {
                    // The mark moves only when a click is accepted. With clicks at 0, 300 and 600
                    // ms, the second click is dropped and the third passes, because it is 600 ms
                    // after the first. The mark is set before onClick, so a click raised while
                    // onClick runs is also dropped.
                    timeStorage.value = TimeSource.Monotonic.markNow()
                    onClick()
                    // onClick runs first, and then the wrapped handler receives the original p1
                    // and p2 unchanged.
                    lastClickTime.invoke(p1, p2)
                }
            }
            6 -> {
                val direction = first as SeekDirection
                val onSelect = third as () -> Unit
                val modifier = second as Modifier
                skipButton(direction, onSelect, modifier, p1 as Composer, updateChangedFlags(3127))
            }
            7 -> {
                val icon = first as IconPainter
                val onPlayToggle = third as () -> Unit
                val modifier = second as Modifier
                playPauseButton(icon, onPlayToggle, modifier, p1 as Composer, updateChangedFlags(3121))
            }
            8 -> {
                val header = first as MembershipHeader
                val actionButton = second as MembershipCardDivider
                val skuItems = third as List<SkuListItem>
                // skuItems is cast as a list without checking element types, so a wrong element
                // type fails later, when CardBody reads an item.
                CardBody(header, actionButton, skuItems, p1 as Composer, updateChangedFlags(521))
            }
            9 -> {
                val policy = first as SkuListItem
                val isSelected = third as SelectionPolicy
                val onSkuClick = second as Modifier
                drawSkuDetails(policy, isSelected, onSkuClick, p1 as Composer, updateChangedFlags(9))
            }
            10 -> {
                val item = first as SharingRequest
                val onBack = third as () -> Unit
                val productType = second as SharingState
                SharingSheet(item, onBack, productType, p1 as Composer, updateChangedFlags(49))
            }
            11 -> {
                val analytics = first as MembershipAnalytics
                val membershipManager = second as DownloadState
                val onDismiss = third as () -> Unit
                observeMembershipState(analytics, membershipManager, onDismiss, p1 as Composer, updateChangedFlags(9))
            }
            12 -> {
                val onNavigateToLogin = third as () -> Unit
                val analytics = first as AnalyticsTracker
                val viewModel = second as StartupViewModel
                // This argument order must match the constructor call that builds kind 12: the
                // callback in third, analytics in first, the view model in second.
                SplashScreen(onNavigateToLogin, analytics, viewModel, p1 as Composer, updateChangedFlags(1))
            }
            13 -> {
                val item = first as MediaGridItem
                val modifier = second as Modifier
                val onClick = third as () -> Unit
                renderMediaGridItem(item, modifier, onClick, p1 as Composer, updateChangedFlags(1))
            }
            14 -> {
                val data = first as PromptData
                val onPrimaryClick = third as () -> Unit
                val modifier = second as Modifier
                showPrompt(data, onPrimaryClick, modifier, p1 as Composer, updateChangedFlags(1))
            }
            15 -> {
                val itemThumbnail = first as ReelSocialProof
                val viewModel = third as ReelTextTheme
                val clickHandler = second as Modifier
                itemRow(itemThumbnail, viewModel, clickHandler, p1 as Composer, updateChangedFlags(1))
            }
            16 -> {
                val iconRes = second as Modifier
                val width = first as String
                val height = third as (Any?) -> Unit
                UrlPlayer(iconRes, width, height, p1 as Composer, updateChangedFlags(3463))
            }
            17 -> {
                val item = first as CartFavoriteItem
                val onTogglePanier = third as () -> Unit
                val onToggleFavorite = second as () -> Unit
                org.slf4j.helpers.q_2.b(item, onTogglePanier, onToggleFavorite, p1 as Composer, updateChangedFlags(3073))
            }
            18 -> {
                val navigator = first as Navigator
                val viewModel = second as AccountViewModel
                val languageManager = third as AppPreferences
                EditProfileScreen(navigator, viewModel, languageManager, p1 as Composer, updateChangedFlags(1))
            }
            19 -> {
                val upiId = first as Navigator
                val viewModel = second as AccountViewModel
                val referralCode = third as LanguageManager
                ProfileScreen(upiId, viewModel, referralCode, p1 as Composer, updateChangedFlags(1))
            }
            20 -> {
                val data = first as ReferralContactsPermissionSheet
                val onPermissionGranted = third as () -> Unit
                val onCancel = second as () -> Unit
                // The permission callback comes from third and the cancel callback from second.
                // Swapping them at construction would swap the two actions.
                PermissionBottomSheet(data, onPermissionGranted, onCancel, p1 as Composer, updateChangedFlags(385))
            }
            21 -> {
                val navigator = first as Navigator
                val viewModel = second as ReferralViewModel
                val referralCode = third as AnalyticsTracker
                ReferralScreen(navigator, viewModel, referralCode, p1 as Composer, updateChangedFlags(1))
            }
            22 -> {
                val menuMembership = first as MenuMembership
                val onVipStatusClick = third as () -> Unit
                val onPlusCardClick = second as () -> Unit
                // VipSection receives the bare Modifier companion, so this branch captures no
                // modifier.
                VipSection(menuMembership, onVipStatusClick, onPlusCardClick, Modifier, p1 as Composer, updateChangedFlags(1))
            }
            23 -> {
                val navigator = first as Navigator
                val viewModel = second as LoginViewModel
                val deeplinkHandler = third as DeeplinkHandler
                LoginScreen(navigator, viewModel, deeplinkHandler, p1 as Composer, updateChangedFlags(1))
            }
            24 -> {
                val navigator = first as Navigator
                val viewModel = second as LoginViewModel
                val analytics = third as AnalyticsTracker
                OtpLoginScreen(navigator, viewModel, analytics, p1 as Composer, updateChangedFlags(1))
            }
            25 -> {
                val orderId = first as String
                val errorMessage = third as () -> Unit
                val onPayNow = second as (String) -> Unit
                // The pay callback receives a String and is taken from second. The other callback
                // is taken from third.
                PlaceOrderScreen(orderId, errorMessage, onPayNow, p1 as Composer, updateChangedFlags(1))
            }
            26 -> {
                val uriHandler = first as (Map<String, Any?>) -> Unit
                val paywallTracker = third as () -> Unit
                val analyticsProvider = second as UrlOpener
                val bottomSheetState = p1 as CtaComponent
                val action = p2 as BaseWidget
                // A null deeplink is treated as an empty string.
                val deepLink = bottomSheetState.deeplink.orEmpty()
                // The attributes are forwarded only when they contain a click_type key. This
                // happens before any deep-link routing and does not depend on the link.
                action.attributes?.takeIf { it.containsKey("click_type") }?.let { uriHandler(it) }
                when {
                    // The first matching case wins. A pitru paksha link goes to the captured
                    // callback and is not opened. A blank link does nothing. Any other link is
                    // opened, and runCatching discards any exception that open throws.
                    isPitruPakshaLink(deepLink) -> paywallTracker()
                    deepLink.isBlank() -> Unit
                    else -> {
                        runCatching {
                            analyticsProvider.open(deepLink)
                        }
                    }
                }
            }
            27 -> {
                val analytics = first as RingtoneAnalytics
                val state = second as RingtoneViewModel
                val slideCountHolder = third as MutableIntState
                val direction = p1 as String
                val position = p2 as Int

                // Increment the running swipe count
                slideCountHolder.intValue = slideCountHolder.intValue + 1
                // The count is read after the increment, so the first swipe reports 1 and the
                // fifth reports 5. The count lives in the captured holder and keeps growing for as
                // long as that holder is reused.
                val swipeCount = slideCountHolder.intValue

                // The settings snapshot is built once and feeds both the ringtone state entries
                // and the membership entries.
                val screenInfo = state.buildSettingsInfo()

                // buildMap keeps the last value written for each key. So the explicit membership
                // entries below replace any same keys that putSetRingtoneState wrote.
                val properties = buildMap<EventProperty, Any?> {
                    put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                    put(EventProperty.ELEMENT_TYPE, "Carousel")
                    put(EventProperty.ELEMENT_NAME, "Category_filter")
                    put(EventProperty.ELEMENT_POSITION, position.toString())
                    put(EventProperty.SECTION_NAME, "Category_filter")
                    put(EventProperty.SECTION_POSITION, "1")
                    put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
                    put(EventProperty.SWIPE_DIRECTION, direction)
                    put(EventProperty.SWIPE_COUNT, swipeCount.toString())
                    // Passes the map builder itself, so RingtoneAnalytics adds its entries to the
                    // same property map.
                    RingtoneAnalytics.putSetRingtoneState(this, screenInfo)
                    put(EventProperty.MEMBERSHIP_STATUS, screenInfo.membershipStatus)
                    // A null rank is reported as "NA" and is not left out.
                    put(EventProperty.MEMBERSHIP_RANK, screenInfo.membershipRank ?: "NA")
                }
                analytics.tracker.trackWidget(
                    ScreenName.RINGTONE,
                    Widget.FILTER,
                    Action.SWIPE,
                    properties
                )
            }
            28 -> {
                val analytics = first as RingtoneAnalytics
                val category = second as RingtoneCategory
                val viewModel = third as RingtoneViewModel
                val song = p1 as MusicSong
                val position = p2 as Int
                // The click is tracked with the "like" label before the toggle, whichever way the
                // toggle goes.
                analytics.trackCardClick(song, position, category, "like", viewModel.buildSettingsInfo())
                // The new state is chosen from the ids at click time: an unsaved id gets saved,
                // and a saved id gets unsaved.
                val isLiked = !viewModel.mutableState.value.savedSongIds.contains(song.id)
                // Inside the coroutine the repository call runs first, and the id set changes only
                // after it returns. If setSaved throws, savedSongIds stays as it was.
                viewModel.viewModelScope.launch {
                    val inputUrl = song.audioUrl
                    if (isLiked) {
                        viewModel.musicRepository.setSaved(id = song.id, saved = true, mediaUrl = inputUrl)
                        val savedState = viewModel.mutableState
                        // The whole state value is replaced with a copy rather than edited in
                        // place.
                        savedState.value = savedState.value.copy(savedSongIds = savedState.value.savedSongIds + song.id)
                    } else {
                        viewModel.musicRepository.setSaved(id = song.id, saved = false, mediaUrl = inputUrl)
                        val savedState = viewModel.mutableState
                        savedState.value = savedState.value.copy(savedSongIds = savedState.value.savedSongIds - song.id)
                    }
                }
            }
            else -> {
                // Any kind not matched above renders the app navigation graph, including negative
                // values and values past 28.
                AppNavGraph(first as DeeplinkHandler, second as TokenManager, third as AppConfig, p1 as Composer, updateChangedFlags(1))
            }
        }
    }
}
