/*
 * Shows a playlist's ringtones as a paged list with a filter row, and lets the user play a song,
 * like it and set it as the ringtone, reporting these actions to analytics. RingtoneListScreen
 * collects the view model's flows: paged songs, UI state, filters, selected filter, loading and
 * error. It turns one-shot view model events into snackbar text, permission requests, analytics
 * calls or navigation, and picks one of loader, error view, empty text or list. RingtoneList draws
 * rows with SongItem and shows SetRingtoneButton while a song is active, and FilterRow scrolls to
 * the selected chip and reports user scrolls. Row actions travel up as callbacks to the screen,
 * which logs each one before calling the view model.
 */
package app.ringtone2

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.icons.BackArrowIcon
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import text.AppText
import app.icons.AppIcons
import app.icons.AppIcons.Pause as PauseIcon
import app.ui6.ErrorType
import app.ui6.ScreenNameResolver.resolveScreenName as screenNameOf
import app.ui6.toErrorType
import filledicons.IcHeartFilled as FavoriteFilledIcon
import app.payload.RingtoneFilter
import icons.PreviousSetIcon
import icons.SetCountIcon
import imaging.NetworkImage
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import app.music.model.MusicSong
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.slf4j.helpers.q_2
import outlineicons.IcHeart as FavoriteOutlinedIcon
import palette.OutlineColor
import app.strings.Res
import app.strings.action_pause
import app.strings.action_play
import app.strings.ringtone_like
import app.strings.ringtone_no_results
import app.strings.ringtone_previous_set
import app.strings.ringtone_screen_title
import app.strings.ringtone_set_cta
import app.strings.ringtone_set_success
import app.strings.ringtone_settings_message
import app.strings.ringtone_snackbar_message
import app.perf2.RingtoneAnalytics
import ringtoneanalytics.toCategory
import app.theme.LocalAppTheme
import analytics4.AnalyticsTracker
import app.components.ErrorScreen as ErrorView
import app.components.GenericError
import app.components.NoInternetError as NetworkError
import uikit.SuccessToast
import modifiers.noRippleClickable
import viewmodel.RingtoneEvent
import app.player.PermissionScreen as RingtoneSetStep
import app.player.RingtoneUiState
import app.player.RingtoneViewModel

/**
 * playlistId and playlistName go to the view model as Koin parameters. selectedId and categoryId
 * are deeplink arguments: they are handed to openFromDeeplink and also fix the entry point logged
 * on open.
 */
@Composable
fun RingtoneListScreen(
    navController: NavController,
    playlistId: String,
    playlistName: String? = null,
    selectedId: String? = null,
    categoryId: String? = null,
    analyticsTracker: AnalyticsTracker = koinInject()
) {
    // Resolved once from the destination on top of the back stack, with no remember keys, so later
    // navigation does not change it; it is an empty string when there is no current entry.
    val screenName = remember {
        navController.currentBackStackEntry?.destination?.let { screenNameOf(it) } ?: ""
    }
    // The analytics helper is rebuilt only when a different tracker instance is passed; it keeps
    // the screen name it was built with.
    val analytics = remember(analyticsTracker) { RingtoneAnalytics(analyticsTracker, screenName) }
    // Koin creates the view model with playlistId and playlistName as constructor parameters;
    // those values are read when the instance is created.
    val viewModel = koinViewModel<RingtoneViewModel>(parameters = { parametersOf(playlistId, playlistName) })
    // The refresh load state of these paging items drives the loader, error and empty choices
    // further down.
    val pagingItems = viewModel.pagedRingtones.collectAsLazyPagingItems()
    // uiState and filters stay as State objects instead of delegated values, so the click and
    // event lambdas read .value when they run and see the newest state rather than a copy captured
    // earlier.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val filters = viewModel.filters.collectAsStateWithLifecycle()
    val selectedFilterId by viewModel.selectedFilterId.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()
    // Both texts are resolved here because stringResource can only be called during composition,
    // not inside the event-collecting coroutine below.
    val snackbarText = stringResource(Res.string.ringtone_snackbar_message)
    val settingsText = stringResource(Res.string.ringtone_settings_message)
    // A null value means no snackbar is shown. Events set it, and the timer at the bottom of the
    // screen clears it again after 3000 ms.
    val snackbarMessage = remember { mutableStateOf<String?>(null) }
    // Taken once on first composition. Both the total screen time and the time until the list
    // first loads are measured from this mark.
    val screenStart = remember { TimeSource.Monotonic.markNow() }
    // Guards logListLoaded so it runs at most once while this screen stays composed.
    val hasLoggedLoad = remember { mutableStateOf(false) }
    // Any non-blank deeplink argument means the screen was opened from a deeplink.
    val entryPoint = remember {
        if (!selectedId.isNullOrBlank() || !categoryId.isNullOrBlank()) "deeplink" else "home_touchpoint"
    }
    // Recomputed on each recomposition from the filter whose id matches the selected one. When no
    // filter matches, firstOrNull gives null and toCategory is called on that null.
    val category = filters.value.firstOrNull { it.filterId == selectedFilterId }.toCategory()
    // The event collector is started only once, so it reads the category through this updated
    // state to log the category that is current when RingtoneSet arrives.
    val currentCategory = rememberUpdatedState(category)
    val initialCategoryId = remember { mutableStateOf<String?>(null) }
    // This records the first category name once a filter is selected and the filter list is
    // non-empty, and it is only written while still null. For example, if filters arrive empty,
    // then five arrive with one selected, the name is stored, and a later switch to another filter
    // leaves it unchanged.
    if (initialCategoryId.value == null && selectedFilterId != null && filters.value.isNotEmpty()) {
        initialCategoryId.value = category.name
    }
    // Holds the highest last-visible filter index reported so far, so that only scrolls reaching
    // further to the right are logged. Reports of 4, then 3, then 7 log 4 and 7 only.
    val maxScrolledIndex = remember { mutableIntStateOf(0) }
    // Remembers the last song sent to selection analytics, so the same song selected again in a
    // row is not logged twice; the view model still gets every selection.
    val lastSelectedId = remember { mutableStateOf<String?>(null) }

    // Runs on first composition and again whenever either deeplink argument changes.
    LaunchedEffect(selectedId, categoryId) {
        viewModel.openFromDeeplink(selectedId, categoryId)
    }
    // Keyed on Unit, so the open call and its log run once each time the screen enters
    // composition.
    LaunchedEffect(Unit) {
        viewModel.onScreenOpened()
        analytics.logScreenOpened(entryPoint)
    }
    // Logs the time elapsed since screenStart when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { analytics.logScreenTime(screenStart.elapsedNow()) }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Playback is stopped on ON_STOP so audio does not continue while the app is in the
    // background; ON_RESUME reads the write-settings permission again.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) viewModel.stopPlayback()
            // Back from the write-settings page: the pending set goes on once it is granted.
            if (event == Lifecycle.Event.ON_RESUME) viewModel.onResume()
        }
        // Removing the observer on dispose, or when the lifecycle owner changes, stops lifecycle
        // events from reaching the view model after the screen is gone.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The RequestPermission contract delivers a granted Boolean, which goes straight to the view
    // model.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = viewModel::onStoragePermissionResult
    )
    // Kept as one lambda per launcher so the event collector can start the permission dialog
    // without holding the launcher itself.
    val requestStoragePermission: () -> Unit = remember(permissionLauncher) {
        { permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
    }
    // Collects view model events for as long as the screen is composed. The two message events
    // only set the snackbar text, and the snackbar block further down handles showing it and
    // timing it out.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                RingtoneEvent.RequestStoragePermission -> requestStoragePermission()
                RingtoneEvent.ShowMessage -> snackbarMessage.value = snackbarText
                RingtoneEvent.ShowSettingsMessage -> snackbarMessage.value = settingsText
                RingtoneEvent.RingtoneSet -> analytics.logRingtoneSet(currentCategory.value)
                RingtoneEvent.Close -> navController.popBackStack()
            }
        }
    }

    val colors = LocalAppTheme.current.colors
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .testTag("ringtone_list_screen")
    ) {
        // The status bar padding keeps the header and list below the system status bar.
        Column(modifier = Modifier.statusBarsPadding().fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back button logs first, using the first category, the filters and the number
                // of items loaded so far. It then stops playback so audio does not outlive the
                // screen, and only then pops the back stack.
                Icon(
                    imageVector = BackArrowIcon,
                    contentDescription = "Back",
                    modifier = Modifier
                        .size(32.dp)
                        .padding(4.dp)
                        .testTag("ringtone_list_back_button")
                        .noRippleClickable(onClick = {
                            analytics.logBackClicked(initialCategoryId.value, filters.value, pagingItems.itemCount)
                            viewModel.stopPlayback()
                            navController.popBackStack()
                        }),
                    tint = colors.onSurface
                )
                Spacer(modifier = Modifier.width(16.dp))
                AppText(
                    text = stringResource(Res.string.ringtone_screen_title),
                    style = { it.titleMedium },
                    modifier = Modifier.testTag("ringtone_list_screen_ringtone_screen_title"),
                    color = colors.onSurface
                )
            }

            // The filter row is left out entirely while the view model has no filters.
            if (filters.value.isNotEmpty()) {
                FilterRow(
                    filters = filters.value,
                    selected = selectedFilterId,
                    onSelect = { filter ->
                        analytics.logFilterSelected(filter, filters.value)
                        viewModel.selectFilter(filter.filterId)
                    },
                    onClear = { firstVisible, lastVisible ->
                        if (lastVisible > maxScrolledIndex.intValue) {
                            maxScrolledIndex.intValue = lastVisible
                            analytics.logFiltersScrolled(viewModel.selectedFilterId.value, firstVisible, lastVisible)
                        }
                    }
                )
            }

            // The loader shows while the view model is loading or paging is refreshing. Otherwise
            // the checks run in order: view model error, then paging refresh error, then the list,
            // then empty text. For example, a finished refresh with 0 items falls through to the
            // no-results text.
            if (!isLoading && pagingItems.loadState.refresh !is LoadState.Loading) {
                if (error != null) {
                    // The view model's error type chooses between the network view and a generic
                    // view that keeps the error message; retry goes back to the view model.
                    val errorModel = when (error?.type) {
                        ErrorType.NETWORK -> NetworkError
                        else -> GenericError(error?.message)
                    }
                    ErrorView(errorModel, { viewModel.retry() })
                } else if (pagingItems.loadState.refresh is LoadState.Error) {
                    // Paging errors are mapped with toErrorType, and the generic view gets no
                    // message here. Retry re-runs the paging load instead of calling the view
                    // model.
                    val errorModel = when ((pagingItems.loadState.refresh as LoadState.Error).error.toErrorType()) {
                        ErrorType.NETWORK -> NetworkError
                        else -> GenericError(null)
                    }
                    ErrorView(errorModel, { pagingItems.retry() })
                } else if (pagingItems.itemCount != 0 || pagingItems.loadState.refresh !is LoadState.NotLoading) {
                    // The filter with a blank id lists every ringtone.
                    val allFilterId = (filters.value.firstOrNull { it.filterId.isBlank() } ?: filters.value.firstOrNull())?.filterId
                    // The last-set song is passed only while the all-ringtones filter is selected,
                    // so the previous-set badge appears only in that list. With filter ids "" and
                    // "pop", selecting "" passes the song and selecting "pop" passes null.
                    val currentRingtone = uiState.value.lastSetSong?.takeIf { selectedFilterId == allFilterId }
                    // Re-runs when the item count or the permission flag changes, but
                    // hasLoggedLoad lets only the first run with a positive count log. That log
                    // carries the load time and the UI state at that moment.
                    LaunchedEffect(pagingItems.itemCount, uiState.value.permissionGranted) {
                        if (!hasLoggedLoad.value && pagingItems.itemCount > 0) {
                            hasLoggedLoad.value = true
                            analytics.logListLoaded(
                                screenStart.elapsedNow(),
                                pagingItems.itemCount,
                                entryPoint,
                                categoryId,
                                initialCategoryId.value,
                                filters.value,
                                uiState.value
                            )
                            // The view model is told about the load only after the load log has
                            // been sent.
                            viewModel.onListLoaded()
                        }
                    }
                    RingtoneList(
                        items = pagingItems,
                        state = uiState.value,
                        currentRingtone = currentRingtone,
                        onPlay = { song, index ->
                            analytics.logRingtonePlayed(song, index, category, uiState.value)
                            viewModel.onPlayClick(song, index)
                        },
                        onSelect = { song ->
                            if (lastSelectedId.value != song.id) {
                                lastSelectedId.value = song.id
                                analytics.logRingtoneSelected(song, category)
                            }
                            viewModel.onSongSelected(song)
                        },
                        onSetRingtone = { song ->
                            analytics.logSetRingtoneClicked(song, category, uiState.value.setStep)
                            viewModel.setRingtone(song)
                        },
                        onToggle = { song, index ->
                            analytics.logLikeClicked(song, index, category)
                            viewModel.toggleSaved(song.id)
                        }
                    )
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        AppText(
                            text = stringResource(Res.string.ringtone_no_results),
                            style = { it.bodyMedium },
                            modifier = Modifier.testTag("ringtone_list_screen_ringtone_no_results"),
                            color = colors.textSecondary
                        )
                    }
                }
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.testTag("ringtone_list_screen_loader"),
                        color = colors.primary
                    )
                }
            }
        }

        // The LaunchedEffect is keyed on the text, so a new message restarts the 3000 ms timer.
        // Setting the same string again does not change the state, and that timer keeps running.
        val message = snackbarMessage.value
        if (message != null) {
            LaunchedEffect(message) {
                delay(3000)
                snackbarMessage.value = null
            }
            // The snackbar is placed in the outer Box, so it floats over the header and list at
            // the top centre.
            RingtoneSnackbar(message, Modifier.align(Alignment.TopCenter))
        }

        // The success toast stays while the UI state flag is set, and its dismissal is handed to
        // dismissSetSuccess.
        if (uiState.value.showSetSuccess) {
            SetSuccessToast(onDismiss = viewModel::dismissSetSuccess)
        }
    }

    // The explainer sheet sits outside the Box. The LaunchedEffect inside the if logs once each
    // time the sheet appears, because leaving the branch disposes it and a later entry starts it
    // again.
    if (uiState.value.setStep == RingtoneSetStep.Explainer) {
        LaunchedEffect(Unit) {
            analytics.logExplainerShown()
        }
        // Dismissing is logged before dismissExplainer runs, and allowing is logged before
        // applyRingtone(true) runs.
        PermissionSheet(
            onDismiss = {
                analytics.logExplainerDismissed()
                viewModel.dismissExplainer()
            },
            // The sheet's allow button is the one confirmation it offers.
            onAllow = {
                analytics.logExplainerConfirmed(true)
                viewModel.applyRingtone(true)
            }
        )
    }
}

/**
 * Draws one song row. A tap anywhere on the row, including the play circle, calls onClick.
 * onLongClick is passed only to SaveToggleRow as the like toggle's click handler. The row for the
 * current ringtone (showSinger) gets the highlight background, a singer line in place of the
 * counts, and the previous-set badge.
 */
@Composable
fun SongItem(
    song: MusicSong,
    isSelected: Boolean,
    isPlaying: Boolean,
    showSinger: Boolean,
    enabled: Boolean,
    thumbnail: ByteArray?,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier
) {
    val colors = LocalAppTheme.current.colors
    // The title is highlighted only for a selected row that is not the current ringtone. A
    // selected current-ringtone row keeps the normal title style.
    val highlightTitle = isSelected && !showSinger
    // Background precedence: the current-ringtone highlight wins over the selected colour, which
    // wins over transparent.
    val background = if (showSinger) {
        colors.highlightBackground
    } else if (isSelected) {
        colors.surfaceVariant
    } else {
        Color.Transparent
    }

    // Each row remembers its own interaction source, so rows do not share press state.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .noRippleClickable(
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The thumbnail gets a border when the row is selected or is the current ringtone. The
            // playing flag adds the overlay inside SongThumbnail.
            SongThumbnail(song, isSelected || showSinger, isPlaying, thumbnail)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                AppText(
                    text = song.title,
                    style = { if (highlightTitle) it.titleSmall else it.bodyMedium },
                    modifier = Modifier.testTag("ringtone_list_screen_song_title"),
                    color = if (highlightTitle) colors.primary else colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // A null or blank singer shows no second line at all.
                if (showSinger) {
                    val singer = song.singer?.takeIf { it.isNotBlank() }
                    if (singer != null) {
                        AppText(
                            text = singer,
                            style = { it.bodySmall },
                            modifier = Modifier.testTag("ringtone_list_screen_song_singer"),
                            color = colors.textSecondary,
                            maxLines = 1
                        )
                    }
                } else {
                    SaveToggleRow(song, enabled, onLongClick)
                }
            }
            // This circle has no click handler of its own, so taps on it reach the row's onClick.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(colors.surfaceVariant)
                    .border(BorderStroke(0.6.dp, colors.primary), CircleShape)
                    .testTag("ringtone_list_play_pause"),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = if (isPlaying) PauseIcon else AppIcons.Play,
                    contentDescription = stringResource(if (isPlaying) Res.string.action_pause else Res.string.action_play),
                    modifier = Modifier.size(24.dp),
                    tint = colors.primary
                )
            }
        }
        // The badge is drawn after the Row inside the same Box, so it sits on top of the row's
        // top-start corner.
        if (showSinger) {
            PreviousSetText(Modifier.align(Alignment.TopStart))
        }
    }
}

/**
 * A badge with a fixed size of 84 by 20 dp and only its bottom-end corner rounded, so it fits
 * flush into the row's top-left corner.
 */
@Composable
fun PreviousSetText(modifier: Modifier) {
    val colors = LocalAppTheme.current.colors
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(bottomEnd = 8.dp))
            .background(colors.badgeBackground)
            .size(width = 84.dp, height = 20.dp)
            .padding(start = 6.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = PreviousSetIcon,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color.White
        )
        AppText(
            text = stringResource(Res.string.ringtone_previous_set),
            style = { it.labelSmall },
            modifier = Modifier.testTag("ringtone_list_screen_previous_set_text"),
            color = Color.White
        )
    }
}

/**
 * Always draws the icon. The text and its test tag are added only when text is non-null, so a
 * missing count leaves just the icon.
 */
@Composable
fun CountLabel(
    icon: ImageVector,
    tint: Color,
    spacing: Dp,
    text: String?,
    textTag: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = tint
        )
        if (text != null) {
            val colors = LocalAppTheme.current.colors
            AppText(
                text = text,
                style = { it.labelSmall },
                modifier = Modifier.testTag(textTag),
                color = colors.textSecondary
            )
        }
    }
}

/**
 * selectedSong comes from the UI state's active song. The playing GIF is read from resources once,
 * asynchronously, and stays null until the read finishes, so no playing overlay appears before
 * then.
 */
@Composable
fun RingtoneList(
    items: LazyPagingItems<MusicSong>,
    state: RingtoneUiState,
    currentRingtone: MusicSong?,
    onPlay: (MusicSong, Int) -> Unit,
    onSelect: (MusicSong) -> Unit,
    onSetRingtone: (MusicSong) -> Unit,
    onToggle: (MusicSong, Int) -> Unit
) {
    val selectedSong = state.activeSong
    val hasSelection = selectedSong != null
    val playingGif by produceState<ByteArray?>(initialValue = null) {
        value = Res.readBytes("files/ringtone_playing.gif")
    }

    Box(modifier = Modifier.fillMaxSize()) {
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("ringtone_list_list"),
            state = listState,
            // Leaves room for the set button while a song is selected.
            contentPadding = PaddingValues(bottom = if (hasSelection) 96.dp else 16.dp)
        ) {
            // Rows are built by count, and reading items[index] lets paging load pages near that
            // index. A null entry, which is a placeholder not yet loaded, draws nothing.
            items(count = items.itemCount) { index ->
                val song = items[index]
                if (song != null) {
                    // All row flags are worked out by comparing song ids, so they stay correct
                    // even when the song objects are different instances.
                    SongItem(
                        song = song,
                        isSelected = song.id == selectedSong?.id,
                        isPlaying = song.id == state.playingSongId,
                        showSinger = song.id == currentRingtone?.id,
                        enabled = song.id in state.savedSongIds,
                        thumbnail = playingGif,
                        onClick = { onPlay(song, index) },
                        onLongClick = { onToggle(song, index) },
                        modifier = Modifier
                    )
                }
            }
        }

        // The null check lets the compiler treat selectedSong as non-null inside this block.
        if (hasSelection && selectedSong != null) {
            // Keyed on the song id, so onSelect fires once for each new active song, not on every
            // recomposition.
            LaunchedEffect(selectedSong.id) {
                onSelect(selectedSong)
            }
            // While the set step is Setting, the button shows loading and is disabled, so the set
            // cannot be started twice.
            SetRingtoneButton(
                loading = state.setStep == RingtoneSetStep.Setting,
                onClick = { onSetRingtone(selectedSong) },
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

@Composable
fun FilterRow(
    filters: List<RingtoneFilter>,
    selected: String?,
    onSelect: (RingtoneFilter) -> Unit,
    onClear: (Int, Int) -> Unit
) {
    val colors = LocalAppTheme.current.colors
    val listState = rememberLazyListState()
    // The scroll collector starts once per list state, so it calls the newest onClear through this
    // updated state.
    val currentOnClear = rememberUpdatedState(onClear)
    // Set by any scroll the state reports and never reset. Once it is true, selection changes no
    // longer scroll the row.
    val userScrolled = remember { mutableStateOf(false) }

    LaunchedEffect(listState) {
        // When scrolling stops after a scroll has been seen, the first and last visible indices
        // are sent to onClear. The last visible index is 0 when no items are visible.
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) {
                userScrolled.value = true
            } else if (userScrolled.value) {
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                currentOnClear.value(listState.firstVisibleItemIndex, lastVisible)
            }
        }
    }
    // Runs again when the selection or the list changes. Nothing happens when the selected id is
    // not found (index -1) or after a scroll has been seen.
    LaunchedEffect(selected, filters) {
        val index = filters.indexOfFirst { it.filterId == selected }
        if (index >= 0 && !userScrolled.value) {
            listState.animateScrollToItem(index)
        }
    }

    Column {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("ringtone_list_filter_row"),
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A selected chip gets the primary colour with white text, and tapping any chip passes
            // that filter to onSelect.
            items(filters) { filter ->
                val isSelected = filter.filterId == selected
                AppText(
                    text = filter.title,
                    style = { it.labelLarge },
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(if (isSelected) colors.primary else colors.surfaceVariant)
                        .noRippleClickable(onClick = { onSelect(filter) })
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (isSelected) Color.White else colors.textPrimary
                )
            }
        }
        // The divider separates the filter row from the list below it.
        HorizontalDivider(thickness = 0.8.dp, color = colors.divider)
    }
}

/**
 * A bottom sheet that holds the set button. Shadow and background come before the navigation bar
 * padding, so the white area reaches under the navigation bar while the button stays above it.
 */
@Composable
fun SetRingtoneButton(loading: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = 5.dp, shape = sheetShape)
            .background(Color.White, sheetShape)
            .navigationBarsPadding()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Both enabled and loading are tied to the loading flag.
        q_2.h(
            stringResource(Res.string.ringtone_set_cta),
            onClick,
            Modifier
                .fillMaxWidth()
                .testTag("ringtone_list_cta_set_ringtone"),
            ButtonVariant.Primary,
            ButtonSizeDp.XL_56,
            enabled = !loading,
            loading = loading
        )
    }
}

/**
 * Shows the set-success message, with a duration of 3000 ms passed to SuccessToast; dismissal goes
 * to onDismiss.
 */
@Composable
fun SetSuccessToast(onDismiss: () -> Unit) {
    val message = stringResource(Res.string.ringtone_set_success)
    SuccessToast(
        onDismiss = onDismiss,
        message = message,
        durationMillis = 3000,
        testTag = "ringtone_list_success_toast",
        messageTestTag = "ringtone_list_screen_set_success_message",
        closeTestTag = "ringtone_list_success_toast_close"
    )
}

/**
 * The status bar inset plus 56 dp of top padding place the message below the screen header.
 * Padding before clip makes an outer margin, and the padding after the background insets the text.
 */
@Composable
fun RingtoneSnackbar(message: String, modifier: Modifier) {
    Row(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(top = 56.dp)
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF1B2B1B))
            .testTag("ringtone_list_snackbar")
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = message,
            style = { it.bodyMedium },
            modifier = Modifier.testTag("ringtone_list_screen_ringtone_message"),
            color = Color.White
        )
    }
}

@Composable
fun SaveToggleRow(song: MusicSong, enabled: Boolean, onClick: () -> Unit) {
    val colors = LocalAppTheme.current.colors
    // Blank like and set counts are treated as missing.
    val likeCount = song.likeStat?.count?.takeIf { it.isNotBlank() }
    val setCount = song.viewStat?.count?.takeIf { it.isNotBlank() }
    val likeLabel = stringResource(Res.string.ringtone_like)

    // The like label always shows its icon, filled and tinted when enabled. The set-count label is
    // left out entirely when its count is missing.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CountLabel(
            icon = if (enabled) FavoriteFilledIcon else FavoriteOutlinedIcon,
            tint = if (enabled) colors.favorite else colors.textSecondary,
            spacing = 2.dp,
            text = likeCount,
            textTag = "ringtone_list_screen_like_count",
            modifier = Modifier
                .testTag("ringtone_list_save_toggle")
                .semantics(mergeDescendants = true) {
                    contentDescription = likeLabel
                    selected = enabled
                }
                .noRippleClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onClick
                )
        )
        if (setCount != null) {
            CountLabel(
                icon = SetCountIcon,
                tint = colors.textSecondary,
                spacing = 3.dp,
                text = setCount,
                textTag = "ringtone_list_screen_set_count"
            )
        }
    }
}

/**
 * Draws the song image cropped to a 54 dp square. When enabled it adds an outline, and while
 * playing with GIF bytes available it dims the image to 30 % black and draws the GIF on top.
 */
@Composable
fun SongThumbnail(song: MusicSong, enabled: Boolean, playing: Boolean, thumbnail: ByteArray?) {
    val shape = RoundedCornerShape(4.dp)
    val colors = LocalAppTheme.current.colors
    Box(
        modifier = Modifier
            .size(54.dp)
            .clip(shape)
            .background(colors.thumbnailBackground)
            .then(if (enabled) Modifier.border(1.dp, OutlineColor, shape) else Modifier),
        contentAlignment = Alignment.Center
    ) {
        NetworkImage(
            model = song.thumbnailImage,
            contentDescription = song.title,
            modifier = Modifier
                .fillMaxSize()
                .testTag("ringtone_list_screen_song_thumbnail"),
            contentScale = ContentScale.Crop
        )

        if (playing && thumbnail != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
            NetworkImage(
                model = thumbnail,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("ringtone_list_screen_playing_gif")
            )
        }
    }
}
