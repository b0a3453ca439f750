/*
 * Renders the profile drawer menu in Compose. ProfileMenuScreen reads the menu, profile and
 * language state from its view models. It then shows ProfileMenuBody to logged-in users and
 * ProfileMenuSheet to guests. Both show a shimmer while the menu loads, an error screen with retry
 * on failure, and otherwise ProfileMenuContent as the only item of a LazyColumn.
 * ProfileMenuContent splits the server's ACTION_LIST groups into a language switch, two row lists
 * and a share section, and every row goes through ProfileMenuItem and ProfileMenuRow. Menu
 * navigation is routed through the screen's onNavigate, which flags the drawer as closed by
 * navigation, and actions without a link fall back to sharing the app.
 */
package app.profile2

import analytics4.AnalyticsTracker as Analytics
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.strings.Res
import app.strings.ic_stat_calendar
import app.strings.ic_stat_chakra
import app.strings.ic_stat_coins
import app.strings.language_flag
import app.strings.menu_guest_login_prompt
import app.strings.menu_guest_login_reward
import app.strings.menu_language_toggle_english
import app.strings.menu_language_toggle_subtitle
import app.strings.menu_login
import app.strings.menu_share_message
import billing.BillingViewModel
import billing.MembershipTracker
import app.ui.button.ButtonContent as ButtonIconPosition
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import app.components.ErrorScreen as ErrorStateWidget
import app.components.GenericError
import app.components.NoInternetError
import app.components.debouncedClickable
import text.AppText
import app.components.loadingShimmer as shimmer
import image.RemoteImage
import kotlinx.coroutines.CoroutineScope
import app.language.LanguageManager
import app.language.FlowStateHolders
import profile.response.ActionListItem as MenuItem
import profile.response.MenuData as ProfileMenuData
import profile.response.MenuStat as StatData
import profile.response.MenuLoggedInHeader as UserHeader
import menutracking.MenuTracker
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.profile.ProfileViewModel as ProfileMenuViewModel
import app.profile.ProfileViewModel
import app.theme.AppTheme
import themecolors.BrandColors
import themecolors.GradientColors
import app.mandir2.parseHexColor
import app.ui6.AppLanguage
import app.ui6.ErrorSource as ErrorKind
import uistate.ToastMessage
import app.ui6.ApiState as UiState
import app.ui6.ApiStateSuccess
import com.fennevia.common.navigation.Screen
import visibility.onFirstVisible

/**
 * Draws one server-driven menu row and decides what a tap does. Clicks are always tracked first.
 * Then the row navigates to a non-blank deeplink if there is one. Otherwise it matches two fixed
 * title literals to in-app screens, and anything else is passed to onAction with the null or blank
 * link. The index is the 1-based position inside its group, as passed by ProfileMenuContent, and
 * it is only used for tracking.
 */
@Composable
fun ProfileMenuItem(
    index: Int,
    item: MenuItem,
    icon: ImageVector,
    onNavigate: (String?) -> Unit,
    navController: NavController,
    onAction: (String?) -> Unit,
) {
    // Only rows whose type is exactly "consult_bookings" get impression tracking, and the same
    // flag is sent with each click event.
    val isConsultBookings = item.type == "consult_bookings"
    // Booking history entries open their own screen
    val isBookingHistory = !isConsultBookings &&
        (item.cta?.actionAttr?.deeplink ?: "").contains("booking_history", ignoreCase = true)

    val analytics: Analytics = koinInject()
    // Keyed on the injected tracker dependency, so the MenuTracker is rebuilt only if a different
    // Analytics instance is injected, not on every recomposition.
    val tracker = remember(analytics) { MenuTracker(analytics) }
    val extras = item.eventParams ?: emptyMap()
    // Guards the impression so trackImpression runs at most once while this row stays in
    // composition, even if the visibility callback fires again; being a plain remember, the flag
    // resets if the row leaves composition.
    val impressionLogged = remember { mutableStateOf(false) }

    // The caller's modifier is applied first in ProfileMenuRow, so this visibility hook covers the
    // whole clickable row; other rows get a plain Modifier and log no impressions.
    val rowModifier = if (isConsultBookings) {
        Modifier.onFirstVisible(
            onVisible = {
                if (!impressionLogged.value) {
                    impressionLogged.value = true
                    tracker.trackImpression(index, item, extras)
                }
            }
        )
    } else {
        Modifier
    }

    ProfileMenuRow(
        icon = icon,
        label = item.title,
        onClick = {
            tracker.trackClick(index, item, extras, isConsultBookings)
            val link = item.cta?.actionAttr?.deeplink
            if (isBookingHistory || !link.isNullOrBlank()) {
                // An item's link goes through onNavigate, which marks the drawer as closed by
                // navigation and hands the link on to the deeplink handler.
                onNavigate(link)
            } else if (item.title.equals("भजन", ignoreCase = true)) {
                // Passing null still sets the closed-by-navigation flag and closes the drawer
                // before the in-app route is pushed, so drawer tracking sees these taps as
                // navigation too.
                onNavigate(null)
                navController.navigate(Screen.Bhajan)
            } else if (item.title.equals("भाषा", ignoreCase = true)) {
                onNavigate(null)
                navController.navigate(Screen.LanguageSettings)
            } else {
                // The link reaching this branch is always null or blank, so with
                // ProfileMenuScreen's onAction this falls through to sharing the app, e.g. a row
                // with deeplink "" and an unmatched title opens the share flow.
                onAction(link)
            }
        },
        iconUrl = item.iconUrl,
        badge = item.badgeText,
        badgeColor = item.badgeBgColor,
        tag = "profile_menu_item",
        modifier = rowModifier
    )
}

/**
 * Single-row guest header used once the list is scrolled: avatar placeholder, a two-line
 * ellipsized prompt that takes the remaining width, and a fixed 112x32 dp login button.
 */
@Composable
fun GuestCompactHeader(onLoginClick: () -> Unit) {
    val palette = AppTheme.palette
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(palette.surface)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Person icon
        Box(
            modifier = Modifier
                .size(58.dp)
                .clip(CircleShape)
                .background(palette.divider, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .testTag("profile_guest_compact_header_ic_profile_filled"),
                tint = palette.iconSecondary
            )
        }

        // The prompt's weight(1f) fills whatever width is left between this spacer and the 8 dp
        // spacer before the fixed-width button, so long prompts wrap or ellipsize instead of
        // pushing the button off screen.
        Spacer(Modifier.width(12.dp))

        // User message
        AppText(
            text = stringResource(Res.string.menu_guest_login_prompt),
            style = { it.copy(fontSize = 14.sp) },
            modifier = Modifier
                .weight(1f)
                .testTag("profile_guest_compact_header_menu_guest_login_prompt"),
            color = palette.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        Spacer(Modifier.width(8.dp))

        // Start button
        Button(
            onClick = onLoginClick,
            modifier = Modifier
                .width(112.dp)
                .height(32.dp)
                .testTag("profile_menu_login_button"),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = palette.primary),
            contentPadding = PaddingValues(12.dp, 4.dp, 12.dp, 4.dp)
        ) {
            Text(text = stringResource(Res.string.menu_login))
        }
    }
}

/**
 * Taller centred guest header shown at the top of the list, adding the login reward line and a
 * full-width login button; both guest headers use the same login button test tag, and only one of
 * them is composed at a time.
 */
@Composable
fun GuestExpandedHeader(onLoginClick: () -> Unit) {
    val palette = AppTheme.palette
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(palette.surface)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(58.dp)
                .clip(CircleShape)
                .background(palette.divider, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Person,
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .testTag("profile_guest_expanded_header_ic_profile_filled"),
                tint = palette.iconSecondary
            )
        }
        Spacer(Modifier.height(16.dp))
        AppText(
            text = stringResource(Res.string.menu_guest_login_prompt),
            style = { it.copy(fontSize = 14.sp) },
            modifier = Modifier.testTag("profile_guest_expanded_header_menu_guest_login_prompt"),
            color = palette.textSecondary
        )
        Spacer(Modifier.height(8.dp))

        // Login reward
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Star,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .testTag("profile_guest_expanded_header_ic_star"),
                tint = Color(0xFFD4A017)
            )
            Spacer(Modifier.width(4.dp))
            AppText(
                text = stringResource(Res.string.menu_guest_login_reward),
                style = { it.copy(fontSize = 14.sp) },
                modifier = Modifier.testTag("profile_guest_expanded_header_menu_guest_login_reward"),
                color = palette.iconSecondary
            )
        }

        Spacer(Modifier.height(20.dp))

        // Login button
        Button(
            onClick = onLoginClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .testTag("profile_menu_login_button"),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = palette.primary)
        ) {
            Text(text = stringResource(Res.string.menu_login))
        }
    }
}

/**
 * Guest version of the menu. It keeps the list state so the header can swap between expanded and
 * compact forms. It also routes login through LanguageManager with onNavigate, so the drawer close
 * is recorded as navigation.
 */
@Composable
fun ProfileMenuSheet(
    data: ProfileMenuData?,
    isLoading: Boolean,
    error: UiState.Error?,
    onRetry: () -> Unit,
    languageManager: LanguageManager,
    navController: NavController,
    onNavigate: (String?) -> Unit,
    onAction: (String?) -> Unit,
    onShare: () -> Unit,
) {
    // Held here rather than inside the LazyColumn so the header outside the list can read its
    // scroll position.
    val listState = rememberLazyListState()
    // The guest header collapses once the list is scrolled
    val isCollapsed by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    val onLoginClick: () -> Unit = { languageManager.openLogin(navController, onNavigate) }
    val palette = AppTheme.palette

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(palette.surface)
            .testTag("profile_menu_sheet")
    ) {
        // The header and its divider are hidden on error but stay visible while loading, so the
        // shimmer appears below the guest header.
        if (error == null) {
            AnimatedContent(
                targetState = isCollapsed,
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "guest_header"
            ) { collapsed ->
                if (collapsed) {
                    GuestCompactHeader(onLoginClick = onLoginClick)
                } else {
                    GuestExpandedHeader(onLoginClick = onLoginClick)
                }
            }
            HorizontalDivider(thickness = 1.dp, color = palette.divider)
        }

        // Body: loading, error, or content
        if (isLoading) {
            ProfileShimmer()
        } else if (error != null) {
            // Only NETWORK errors get the no-internet screen; every other error type shows the
            // generic screen with the server message.
            val errorType = when (error.type) {
                ErrorKind.NETWORK -> NoInternetError
                else -> GenericError(error.message)
            }
            ErrorStateWidget(mode = errorType, onRetry = onRetry)
        } else {
            // All menu content is a single lazy item, so scrolling moves the whole
            // ProfileMenuContent column as one block.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("profile_menu_list"),
                state = listState
            ) {
                item {
                    // isLoggedIn is false here, which keeps the membership card hidden for guests,
                    // and logout is a no-op.
                    ProfileMenuContent(
                        isLoggedIn = false,
                        data = data,
                        languageManager = languageManager,
                        navController = navController,
                        onNavigate = onNavigate,
                        onAction = onAction,
                        onShare = onShare,
                        onLogout = {}
                    )
                }
            }
        }
    }
}

/**
 * Builds the menu body from ProfileMenuData. It shows the language switch row, an optional
 * membership card, the first group's non-switch rows, the second group's rows and the share
 * section, in that order. A null data produces an empty switch title, no rows and a share section
 * with empty texts.
 */
@Composable
fun ProfileMenuContent(
    isLoggedIn: Boolean,
    data: ProfileMenuData?,
    languageManager: LanguageManager,
    navController: NavController,
    onNavigate: (String?) -> Unit,
    onAction: (String?) -> Unit,
    onShare: () -> Unit,
    onLogout: () -> Unit,
) {
    // The collected value itself is only used as a remember key: each emission makes isEnglish
    // re-read the current language code from LanguageManager.
    val currentLanguage by FlowStateHolders.nullReadOnlyState.collectAsState()
    val isEnglish = remember(currentLanguage) {
        languageManager.currentLanguageCode() == AppLanguage.ENGLISH.code
    }

    // Groups are taken by position: the first ACTION_LIST entry feeds the switch and first list,
    // the second feeds the second list, and any later ACTION_LIST entries are ignored.
    val groups = data?.menuItems
        ?.filter { it.type == "ACTION_LIST" }   // only ACTION_LIST inner list
        ?.map { it.actionListItems }
        ?: emptyList()
    // Only the first entry of this type is used; if none exists, the share section still renders
    // with empty strings.
    val shareInfo = data?.menuItems?.firstOrNull { it.type == "MENU_SHARE_AND_APP_VERSION" }?.shareAndAppVersionItems
    val palette = AppTheme.palette

    Column(modifier = Modifier.fillMaxWidth()) {

        // Item 1: Language Toggle (Switch)
        val switchItem = groups.getOrNull(0)?.firstOrNull { it.type == "switch" }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
        ) {
            // The switch reflects the language code, not the server item, so it appears even when
            // group 0 has no "switch" item, with an empty title in Hindi mode.
            LanguageToggleRow(
                text = switchItem?.title ?: "",
                checked = isEnglish,
                onToggle = LanguageSelectionCallback(languageManager, 0)
            )
        }

        // Membership Card
        val card = data?.membership?.takeIf { isLoggedIn && it.card != null }
        // Shown only when logged in and the membership has a card. The billing and tracking
        // dependencies are injected only inside this branch.
        if (card != null) {
            val billingViewModel: BillingViewModel = koinInject()
            val analytics: Analytics = koinInject()
            // onTracked is an empty callback, and the tracker is kept across recompositions for
            // the same Analytics instance.
            val membershipTracker = remember(analytics) { MembershipTracker(analytics, onTracked = {}) }
            MembershipCard(
                card = card,
                onMembershipClick = {
                    membershipTracker.trackMembershipClick()
                    billingViewModel.startMembershipPurchase()
                },
                onMembershipHelpClick = {
                    membershipTracker.trackMembershipHelpClick()
                    billingViewModel.openMembershipHelp(navController, onNavigate)
                }
            )
        }

        // Item 2: Menu List (1st list)
        val firstGroupItems = groups.getOrNull(0)?.filter { it.type != "switch" } ?: emptyList()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Icons are chosen by the first matching rule, with type checked before title
            // substrings. For example, a "referral" item whose title also contains a booking word
            // still gets the Person icon.
            firstGroupItems.forEachIndexed { index, item ->
                val icon = when {
                    item.type == "referral" -> Icons.Filled.Person
                    item.title.contains("अलार्म", ignoreCase = true) -> Icons.Filled.Star
                    item.title.contains("भजन", ignoreCase = true) -> Icons.Filled.MusicNote
                    item.title.contains("बुकिंग", ignoreCase = true) -> Icons.Filled.CalendarMonth
                    else -> Icons.Filled.Share
                }

                // index + 1 makes tracking positions 1-based within the group after switch items
                // are removed, so the first visible row is 1 even if a switch item came before it.
                ProfileMenuItem(
                    index = index + 1,
                    item = item,
                    icon = icon,
                    onNavigate = onNavigate,
                    navController = navController,
                    onAction = onAction
                )
            }
        }
        HorizontalDivider(thickness = 3.dp, color = palette.divider)

        // Item 3: Menu List (2nd list)
        val secondGroupItems = groups.getOrNull(1) ?: emptyList()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Unlike the first group, this one is not filtered for switch items, so every entry of
            // the second ACTION_LIST becomes a row.
            secondGroupItems.forEachIndexed { index, item ->
                val icon = when {
                    item.type == "language" -> Icons.Filled.Settings
                    item.title.contains("सेटिंग", ignoreCase = true) -> Icons.Filled.Settings
                    item.title.contains("अपडेट", ignoreCase = true) -> Icons.Filled.SystemUpdate
                    else -> Icons.Filled.Star
                }

                ProfileMenuItem(
                    index = index + 1,
                    item = item,
                    icon = icon,
                    onNavigate = onNavigate,
                    navController = navController,
                    onAction = onAction
                )
            }
        }

        // The 3 dp and 2 dp divider thicknesses here are the same ones ProfileShimmer draws, so
        // the placeholder lines up with the loaded layout.
        HorizontalDivider(thickness = 2.dp, color = palette.divider)

        // Item 4: Share Section
        ShareSection(
            title = shareInfo?.title ?: "",
            subtitle = shareInfo?.subtitle ?: "",
            buttonTitle = shareInfo?.cta?.text ?: "",
            onShare = {
                onShare()
            }
        )
    }
}

/**
 * Entry point for the drawer menu: owns the toast state, share and action callbacks, drawer
 * visibility tracking, and the menu reloads. It then picks the logged-in body or the guest sheet.
 * isDrawerOpen is only used for tracking; content is composed either way.
 */
@Composable
fun ProfileMenuScreen(
    isLoggedIn: Boolean,
    navController: NavController,
    onCloseDrawer: (String?) -> Unit,
    onOpenProfile: () -> Unit,
    isDrawerOpen: Boolean,
    profileViewModel: ProfileViewModel = koinViewModel(),
    menuViewModel: ProfileMenuViewModel = koinViewModel(),
    languageManager: LanguageManager = koinInject(),
) {
    // Holds one pending toast text; null means nothing to show.
    val toastMessage = remember { mutableStateOf<String?>(null) }
    val message = toastMessage.value
    if (message != null) {
        ToastMessage(message)
        // Clearing the state right after the toast is composed lets the same text be shown again
        // later, because setting it again produces a new non-null value and relaunches this
        // effect.
        LaunchedEffect(message) {
            toastMessage.value = null
        }
    }

    // The share text is resolved during composition so the click lambda can pass a ready string to
    // shareApp.
    val shareMessage = stringResource(Res.string.menu_share_message, "com.example.app")
    val onShare: () -> Unit = { profileViewModel.shareApp(shareMessage) }
    // Central fallback for rows and headers with no navigable link: a null or blank action shares
    // the app, and any other string is shown as a toast.
    val onAction: (String?) -> Unit = { action ->
        if (action.isNullOrBlank()) {
            onShare()
        } else {
            toastMessage.value = action
        }
    }

    val analytics: Analytics = koinInject()
    val menuTracker = remember(analytics) { MenuTracker(analytics) }
    // Set when the drawer is closed by a navigation from the menu
    val closedByNavigation = remember { mutableStateOf(false) }
    // Both flags are handed to the tracker as mutable state so it can read and update them across
    // open and close events; they survive recomposition but not removal of this screen.
    val openTracked = remember { mutableStateOf(false) }
    // Runs on first composition and on every open or close change, so an initially closed drawer
    // is also reported once.
    LaunchedEffect(isDrawerOpen) {
        menuTracker.trackDrawerVisibility(isDrawerOpen, closedByNavigation, openTracked)
    }

    // The flag is set before onCloseDrawer is called, so it is already true when the isDrawerOpen
    // effect runs for the resulting close.
    val onNavigate: (String?) -> Unit = { route ->
        closedByNavigation.value = true
        onCloseDrawer(route)
    }
    // Tapping the stats bar opens the profile and counts as a navigation close, in the same way as
    // onNavigate.
    val onStatsClick: () -> Unit = {
        closedByNavigation.value = true
        onOpenProfile()
    }
    val scope = rememberCoroutineScope()

    // Runs on first composition and again on every login or logout, so the view model always
    // starts with the current login state.
    LaunchedEffect(isLoggedIn) {
        menuViewModel.onLoginStateChanged(isLoggedIn)
    }
    // Reload the menu whenever the app language changes
    val languageVersion by FlowStateHolders.zeroReadOnlyState.collectAsState()
    // Keyed on the collected value, so this refresh also runs once on first composition, not only
    // when the language changes.
    LaunchedEffect(languageVersion) {
        menuViewModel.refresh()
    }

    val menuState by menuViewModel.uiState.collectAsState()
    val currentMenuState = menuState
    // Only a success state yields data. Loading sets the flag, Error becomes menuError, and any
    // other state leaves all three empty, which renders the content with null data.
    val menuData = (currentMenuState as? ApiStateSuccess<ProfileMenuData>)?.data
    val isMenuLoading = currentMenuState is UiState.Loading
    val menuError = currentMenuState as? UiState.Error
    val onRetry: () -> Unit = { menuViewModel.refresh() }

    // The profile and phone flows are collected only on the logged-in path, so guests do not
    // observe profile state.
    if (isLoggedIn) {
        val profileState by profileViewModel.profileState.collectAsState()
        val currentProfileState = profileState
        val profile = if (currentProfileState is ApiStateSuccess) currentProfileState.data else null
        val savedPhoneNumber by menuViewModel.nameState.collectAsState()
        val loginPhoneNumber by menuViewModel.loginPhoneNumber.collectAsState()

        val user = profile?.user
        // Picks the first usable value: a non-blank profile contact number, then the saved value,
        // then the login number, then "". Only the first is checked for blank, so a saved empty
        // string wins over the login number.
        val phone = user?.contactNumber?.takeIf { it.isNotBlank() }
            ?: savedPhoneNumber
            ?: loginPhoneNumber
            ?: ""

        // Header values from the menu response take priority inside ProfileMenuBody. The profile's
        // avatar and name are passed only as fallbacks.
        ProfileMenuBody(
            userHeader = menuData?.menuLoggedInHeader,
            fallbackAvatarUrl = user?.avatar?.url,
            fallbackName = user?.name,
            phone = phone,
            data = menuData,
            isLoading = isMenuLoading,
            error = menuError,
            onRetry = onRetry,
            languageManager = languageManager,
            navController = navController,
            onNavigate = onNavigate,
            onAction = onAction,
            scope = scope,
            onShare = onShare,
            onStatsClick = onStatsClick,
            onLogout = { profileViewModel.logout(navController, onNavigate) }
        )
    } else {
        // Guests get the sheet without profile data, so no logout or stats callbacks are wired.
        ProfileMenuSheet(
            data = menuData,
            isLoading = isMenuLoading,
            error = menuError,
            onRetry = onRetry,
            languageManager = languageManager,
            navController = navController,
            onNavigate = onNavigate,
            onAction = onAction,
            onShare = onShare
        )
    }
}

/**
 * Card-style row with a flag image, a two-line label and a switch. onToggle receives the new
 * checked value straight from the Switch and does not change checked itself; the caller must
 * recompose with the new state.
 */
@Composable
fun LanguageToggleRow(
    text: String,
    checked: Boolean,
    onToggle: (Boolean) -> Unit
) {
    val palette = AppTheme.palette
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(palette.surface, RoundedCornerShape(16.dp))
            .border(1.dp, palette.divider, RoundedCornerShape(16.dp))
            .padding(horizontal = 8.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(Res.drawable.language_flag),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .testTag("profile_language_toggle_row_language_image")
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Text column
            Column(modifier = Modifier.weight(1f)) {
                // When checked, a local English label replaces the server title. When unchecked,
                // the server text is shown as is, even if it is empty.
                val title: String = if (checked) {
                    stringResource(Res.string.menu_language_toggle_english)
                } else {
                    text
                }

                AppText(
                    text = title,
                    style = { it.copy(fontSize = 14.sp) },
                    modifier = Modifier.testTag("profile_language_toggle_row_menu_language_toggle_english"),
                    color = palette.textPrimary
                )

                AppText(
                    text = stringResource(Res.string.menu_language_toggle_subtitle),
                    style = { it.copy(fontSize = 10.sp) },
                    modifier = Modifier.testTag("profile_language_toggle_row_menu_language_toggle_subtitle"),
                    color = palette.iconSecondary
                )
            }

            Switch(
                checked = checked,
                onCheckedChange = onToggle,
                modifier = Modifier.testTag("profile_menu_language_toggle"),
                colors = SwitchDefaults.colors(
                    checkedTrackColor = palette.toggleActive,
                    uncheckedThumbColor = palette.surface,
                    uncheckedTrackColor = palette.textSecondary,
                    uncheckedBorderColor = palette.textSecondary
                )
            )
        }
    }
}

/**
 * Logged-in header with avatar, name, optional membership badge, phone and an optional stats bar
 * on a card with rounded bottom corners.
 */
@Composable
fun LoggedInHeader(
    imageUrl: String?,
    name: String?,
    phone: String,
    actionTitle: String,
    onActionClick: () -> Unit,
    stats: List<StatData>,
    onStatsClick: () -> Unit,
    membershipBadge: String?,
) {
    val palette = AppTheme.palette
    // The same shape is used for the background and the clip, so both the fill and any child
    // content stay inside the rounded bottom corners.
    val headerShape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(palette.headerBackground, headerShape)
            .clip(headerShape)
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {

            // Avatar
            Box(
                modifier = Modifier
                    .size(62.dp)
                    .clip(CircleShape)
                    .background(palette.divider, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A blank or null URL falls back to the person icon, so an empty avatar string
                // never starts a remote load.
                if (!imageUrl.isNullOrBlank()) {
                    RemoteImage(
                        url = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .testTag("profile_logged_in_header_image"),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(
                        imageVector = Icons.Filled.Person,
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                            .testTag("profile_logged_in_header_ic_profile_filled"),
                        tint = palette.iconSecondary
                    )
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.SpaceAround
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, fill = false) lets the name shrink and ellipsize when space runs
                    // out but keeps it at its natural width otherwise, so the badge sits right
                    // after the name instead of at the far end.
                    AppText(
                        text = name ?: "",
                        style = { it.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold) },
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .testTag("profile_logged_in_header_name"),
                        color = palette.textTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The badge and its spacer are both skipped for a null or blank badge, so no
                    // stray gap is left after the name.
                    if (!membershipBadge.isNullOrBlank()) {
                        Spacer(modifier = Modifier.width(8.dp))
                        VipBadge(text = membershipBadge)
                    }
                }
                Spacer(modifier = Modifier.height(2.dp))
                AppText(
                    text = phone,
                    style = { it.bodyMedium },
                    modifier = Modifier.testTag("profile_logged_in_header_phone"),
                    color = palette.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // An empty stats list removes both the bar and its top spacer.
        if (stats.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            StatsBar(stats = stats, onClick = onStatsClick)
        }
    }
}

/**
 * Logged-in version of the menu. It resolves the header from the menu response with profile
 * fallbacks, then shows the same loading, error and content states as the guest sheet. It has no
 * list state, so its header does not collapse.
 */
@Composable
fun ProfileMenuBody(
    userHeader: UserHeader?,
    fallbackAvatarUrl: String?,
    fallbackName: String?,
    phone: String,
    data: ProfileMenuData?,
    isLoading: Boolean,
    error: UiState.Error?,
    onRetry: () -> Unit,
    languageManager: LanguageManager,
    navController: NavController,
    onNavigate: (String?) -> Unit,
    onAction: (String?) -> Unit,
    scope: CoroutineScope,
    onShare: () -> Unit,
    onStatsClick: () -> Unit,
    onLogout: () -> Unit,
) {
    // A blank header value counts as missing, e.g. a profileImageUrl of "" falls back to the
    // profile avatar URL, which may itself be null.
    val avatarUrl = userHeader?.profileImageUrl?.takeIf { it.isNotBlank() } ?: fallbackAvatarUrl
    val name = userHeader?.userName?.takeIf { it.isNotBlank() } ?: fallbackName
    val headerAction = userHeader?.ctaEditProfile
    val palette = AppTheme.palette

    // Outer sheet container
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(palette.surface)
            .testTag("profile_menu_sheet")
    ) {
        // As in the guest sheet, the header is hidden only on error and stays above the shimmer
        // while loading.
        if (error == null) {
            LoggedInHeader(
                imageUrl = avatarUrl,
                name = name,
                phone = phone,
                actionTitle = headerAction?.text ?: "",
                onActionClick = {
                    val link = headerAction?.actionAttr?.deeplink
                    if (link != null) {
                        onNavigate(link)
                    } else {
                        onAction(null)
                    }
                },
                stats = userHeader?.stats ?: emptyList(),
                onStatsClick = onStatsClick,
                membershipBadge = data?.membership?.badge
            )
            HorizontalDivider(thickness = 1.dp, color = palette.divider)
        }

        // Body: loading, error, or content
        if (isLoading) {
            ProfileShimmer()
        } else if (error != null) {
            val errorType = when (error.type) {
                ErrorKind.NETWORK -> NoInternetError
                else -> GenericError(error.message)
            }
            ErrorStateWidget(mode = errorType, onRetry = onRetry)
        } else {
            // Logout is passed down only here, so only the logged-in content receives a real
            // logout callback.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("profile_menu_list")
            ) {
                item {
                    ProfileMenuContent(
                        isLoggedIn = true,
                        data = data,
                        languageManager = languageManager,
                        navController = navController,
                        onNavigate = onNavigate,
                        onAction = onAction,
                        onShare = onShare,
                        onLogout = onLogout
                    )
                }
            }
        }
    }
}

/**
 * Shared clickable row layout: remote or vector icon, label with optional coloured badge, and a
 * trailing chevron. The caller's modifier comes first, so modifiers such as the visibility hook
 * wrap the whole row.
 */
@Composable
fun ProfileMenuRow(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    iconUrl: String?,
    badge: String?,
    badgeColor: String?,
    tag: String?,
    modifier: Modifier,
) {
    val palette = AppTheme.palette
    // Clicks go through debouncedClickable; the test tag is added only when tag is non-null, so a
    // null tag leaves the row untagged.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .debouncedClickable(
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .then(if (tag != null) Modifier.testTag(tag) else Modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon
        if (!iconUrl.isNullOrBlank()) {
            // A non-blank iconUrl takes priority over the vector icon chosen by
            // ProfileMenuContent.
            RemoteImage(
                url = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("profile_menu_row_icon_image"),
                contentScale = ContentScale.Fit
            )
        } else {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("profile_menu_row_icon"),
                tint = palette.textTitle
            )
        }
        Spacer(modifier = Modifier.width(12.dp))

        // Label + Badge
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = label,
                style = { it.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium) },
                modifier = Modifier
                    .weight(1f, fill = false)
                    .testTag("profile_menu_row_label"),
                color = palette.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // A null or blank badge draws neither the badge nor its spacer; badgeColor is ignored
            // in that case.
            if (!badge.isNullOrBlank()) {
                Spacer(modifier = Modifier.width(6.dp))
                ProfileMenuBadge(
                    text = badge,
                    colorHex = badgeColor,
                    modifier = Modifier.testTag("profile_menu_row_badge")
                )
            }
        }

        // Arrow
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .testTag("profile_menu_row_ic_chevron_right"),
            tint = palette.iconSecondary
        )
    }
}

/**
 * Small rounded label with white bold text. It uses the server colour when it can be parsed and
 * the theme accent otherwise, e.g. a null colorHex gives the accent.
 */
@Composable
fun ProfileMenuBadge(
    text: String,
    colorHex: String?,
    modifier: Modifier
) {
    // Falls back to the theme accent when the color cannot be parsed
    val parsedColor = colorHex?.let { parseHexColor(it) }?.takeIf { it != Color.Unspecified }
    // Color.Unspecified from the parser is treated like a missing colour, so both null and
    // unparseable values reach the accent fallback.
    val backgroundColor = parsedColor ?: AppTheme.palette.accent

    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 16.dp, minHeight = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(horizontal = 5.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        AppText(
            text = text,
            style = { it.copy(fontSize = 10.sp, fontWeight = FontWeight.Bold) },
            color = Color.White
        )
    }
}

/**
 * Loading placeholder shaped like ProfileMenuContent: a block for the language row, six rows, a 3
 * dp divider, four rows, a 2 dp divider and the share placeholders. The row counts are fixed and
 * do not depend on the data.
 */
@Composable
fun ProfileShimmer() {
    val palette = AppTheme.palette
    val baseGrey = palette.divider

    Column(
        modifier = Modifier
            .testTag("profile_menu_shimmer_root")
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // Top card block
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(baseGrey)
                .shimmer()
        )
        // Each block applies clip, then background, then shimmer, so the shimmer is drawn inside
        // the rounded shape.
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider(thickness = 3.dp, color = palette.divider)
        Spacer(modifier = Modifier.height(16.dp))

        // Six placeholder rows with 14 dp gaps stand in for the first group; the last spacer also
        // separates them from the next divider.
        repeat(6) {
            ShimmerMenuRow(baseGrey)
            Spacer(modifier = Modifier.height(14.dp))
        }
        HorizontalDivider(thickness = 3.dp, color = palette.divider)
        Spacer(modifier = Modifier.height(16.dp))

        // Four placeholder rows with 16 dp gaps, matching the 16 dp spacing used for the second
        // group.
        repeat(4) {
            ShimmerMenuRow(baseGrey)
            Spacer(modifier = Modifier.height(16.dp))
        }
        HorizontalDivider(thickness = 2.dp, color = palette.divider)

        // Share section placeholders
        Spacer(modifier = Modifier.height(16.dp))
        // Width fractions 0.55 and 0.8 give the title and subtitle placeholders different lengths,
        // and the fixed 120x36 block stands in for the share button.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.55f)
                .height(16.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(baseGrey)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(12.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(baseGrey)
                .shimmer()
        )
        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(36.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(baseGrey)
                .shimmer()
        )
    }
}

/**
 * Share footer with a title, subtitle and share button on a two-colour gradient; empty strings
 * still render their Text slots.
 */
@Composable
fun ShareSection(
    title: String,
    subtitle: String,
    buttonTitle: String,
    onShare: () -> Unit
) {
    // Stops make a near-hard edge: the start colour fills the first 27% of the gradient, blends
    // over 0.27 to 0.3, then the end colour fills the rest. linearGradient without offsets runs
    // diagonally from top-left to bottom-right.
    val brush = Brush.linearGradient(
        0.0f to GradientColors.start,
        0.27f to GradientColors.start,
        0.3f to GradientColors.end,
        1f to GradientColors.end
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush)
            .padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        AppText(
            text = title,
            style = { it.copy(fontSize = 14.sp) },
            modifier = Modifier.testTag("profile_share_section_title"),
            color = BrandColors.shareTitle
        )
        Spacer(modifier = Modifier.height(4.dp))
        AppText(
            text = subtitle,
            style = { it.copy(fontSize = 14.sp) },
            modifier = Modifier.testTag("profile_share_section_subtitle"),
            color = AppTheme.palette.textPrimary
        )
        Spacer(modifier = Modifier.height(12.dp))

        org.slf4j.helpers.q_2.h(
            buttonTitle,
            onShare,
            Modifier.testTag("profile_menu_share_button"),
            ButtonVariant.Primary,
            ButtonSize.SM_32,
            ButtonIconPosition.IconLeading,
            Icons.Filled.Share
        )
    }
}

/**
 * One loading row: a 24 dp circle for the icon, a flexible bar for the label and a 20 dp circle
 * for the chevron. These match the icon and chevron sizes in ProfileMenuRow.
 */
@Composable
fun ShimmerMenuRow(color: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("profile_shimmer_menu_row_root"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon placeholder
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(color)
                .shimmer()
        )

        Spacer(modifier = Modifier.width(12.dp))

        Box(
            modifier = Modifier
                .weight(1f)
                .height(14.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color)
                .shimmer()
        )

        Spacer(modifier = Modifier.width(12.dp))

        // Chevron placeholder
        Box(
            modifier = Modifier
                .size(20.dp)
                .clip(CircleShape)
                .background(color)
                .shimmer()
        )
    }
}

/**
 * One column in the stats bar: icon, bold value and label, centred. Its width comes from the
 * caller's modifier, which StatsBar sets to an equal weight.
 */
@Composable
fun StatItem(
    icon: Painter,
    value: String,
    label: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier.padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .testTag("profile_hamburger_menu_sheet_stat_item_painter_image")
        )
        AppText(
            text = value,
            style = { it.copy(fontWeight = FontWeight.Bold) },
            modifier = Modifier.testTag("profile_hamburger_menu_sheet_stat_item_value"),
            color = BrandColors.statValue
        )
        AppText(
            text = label,
            style = { it.bodyMedium },
            modifier = Modifier.testTag("profile_hamburger_menu_sheet_stat_item_label"),
            color = AppTheme.palette.textSecondary
        )
    }
}

/**
 * Horizontal bar of stats where the whole bar is a single button calling onClick. Each stat gets
 * an equal share of the width and a separator before the next one.
 */
@Composable
fun StatsBar(
    stats: List<StatData>,
    onClick: () -> Unit
) {
    // All three painters are resolved on every composition, whatever icons the stats use, so the
    // when below just picks one.
    val coinsIcon = painterResource(Res.drawable.ic_stat_coins)
    val chakraIcon = painterResource(Res.drawable.ic_stat_chakra)
    val calendarIcon = painterResource(Res.drawable.ic_stat_calendar)
    val palette = AppTheme.palette

    // clickable with a null indication draws no ripple, and Role.Button tells accessibility
    // services the bar is a button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(palette.surface, RoundedCornerShape(16.dp))
            .border(2.dp, palette.surface, RoundedCornerShape(16.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Button,
                onClick = onClick
            )
            .testTag("profile_menu_stats_bar")
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unknown icon names fall back to the coins icon, the same as "coins" itself.
        stats.forEachIndexed { index, stat ->
            val icon = when (stat.icon) {
                "calendar" -> calendarIcon
                "chakra" -> chakraIcon
                "coins" -> coinsIcon
                else -> coinsIcon
            }

            StatItem(
                icon = icon,
                value = stat.value,
                label = stat.title,
                modifier = Modifier.weight(1f)
            )

            // Vertical separator between stats
            if (index < stats.lastIndex) {
                // Drawn only between stats: with three stats, indices 0 and 1 get a separator and
                // index 2 does not, giving two separators.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(64.dp)
                        .background(palette.surface)
                )
            }
        }
    }
}
