/*
 * Builds the music home screen. MusicHomeRoute gathers state from the view model and player,
 * consumes any tab requested through navigation, and logs screen open, load and close.
 * MusicHomeScreen then lays out the header, the optional banner, the paged song list and the
 * filter row that collapses while scrolling, and logs each list, banner, filter and song
 * impression at most once while it stays composed. The list state and both sheet states are
 * created in the route and passed down, so the screen and the song menu sheet share them. The JSON
 * helpers at the end produce the filter and element strings passed to analytics.
 */
package app.ui3

import analytics4.AnalyticsTracker as AnalyticsManager
import app.flow4.BottomSheetTracker
import app.flow4.MusicFilterContext
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler as AppNavigator
import com.fennevia.common.navigation.openBanner
import com.fennevia.common.navigation.pendingMusicTabId
import uicomponents.ContentStateLayout
import app.ui.modifier.noRippleClickable
import app.theme.LocalAppTheme
import app.designsystem.components.AppIcons
import image.RemoteImage as AppAsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import menu.SongMenuController
import musicanalytics.LocalMusicHomeAnalyticsParams
import musicanalytics.MusicHomeAnalytics
import musicanalytics.MusicHomeAnalyticsParams
import app.music.model.MusicBanner
import app.music.model.GodPlaylist as MusicTab
import app.music.model.MusicSong as Song
import musicviewmodel.MusicHomeViewModel
import musicviewmodel.SavedSongsViewModel
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import app.music.player.PlaybackController
import app.music.player.PlaybackController as PlayerController
import app.music.player.MusicPlaybackState as PlayerState
import preferences.UserPreferences
import app.strings.Res
import app.strings.music_home_title
import app.strings.profile
import app.strings.saved_songs_tooltip
import routing.RouteHandler
import app.ui6.ScreenNameResolver.resolveScreenName as screenNameOf
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import songlist.SongListItem
import text.AppText

@Composable
fun MusicBannerCard(
  banner: MusicBanner,
  modifier: Modifier,
  onClick: () -> Unit,
) {
  // The click runs the caller's onClick first (analytics in MusicHomeScreen) and only then asks
  // the navigator to open the banner's target.
  val navigator = koinInject<AppNavigator>()
  Box(
    modifier = modifier
      .height(100.dp)
      .clip(RoundedCornerShape(16.dp))
      .noRippleClickable(onClick = {
        onClick()
        navigator.openBanner(banner)
      }),
  ) {
    AppAsyncImage(
      url = banner.media.url,
      contentDescription = null,
      modifier = Modifier.fillMaxSize().testTag("music_banner_card_image"),
      contentScale = ContentScale.Crop,
    )
  }
}

@Composable
fun MusicHomeScreen(
  songs: LazyPagingItems<Any>,
  songOptionsSheetState: SheetState,
  playlistSheetState: SheetState,
  playerState: PlayerState,
  analytics: MusicHomeAnalytics,
  sourceScreen: String,
  screenStartTime: Long,
  routeHandler: RouteHandler,
  playerController: PlayerController,
  tabs: List<MusicTab>,
  banner: MusicBanner?,
  selectedTabId: String?,
  onTabClick: (MusicTab) -> Unit,
  onProfileClick: () -> Unit,
  showBack: Boolean,
  onSongClick: (Song) -> Unit,
  onSavedSongsClick: () -> Unit,
  songMenuController: SongMenuController,
  listState: LazyListState,
  analyticsManager: AnalyticsManager,
) {
  val savedSongsViewModel = koinViewModel<SavedSongsViewModel>()
  val preferences = koinInject<UserPreferences>()
  val scope: CoroutineScope = rememberCoroutineScope()
  // Rebuilt only when analyticsManager changes; a blank sourceScreen is passed on as null.
  val filterTracker = remember(analyticsManager) { BottomSheetTracker(analyticsManager, sourceScreen.ifBlank { null }) }
  var showSavedSongsTooltip by remember { mutableStateOf(false) }
  var savedSongsButtonBounds by remember { mutableStateOf(Rect.Zero) }

  // Logs the first load of the list once
  var listLoadLogged by remember { mutableStateOf(false) }
  // Restarts on each change of tab count or refresh state, but the flag limits logging to the
  // first time refresh reaches NotLoading, using the item count at that moment.
  LaunchedEffect(tabs.size, songs.loadState.refresh) {
    if (!listLoadLogged && songs.loadState.refresh is LoadState.NotLoading) {
      analytics.onListLoaded(tabs, songs.itemCount, screenStartTime)
      listLoadLogged = true
    }
  }

  var bannerLogged by remember { mutableStateOf(false) }
  // Logs only the first non-null banner; a later, different banner is not logged again.
  LaunchedEffect(banner) {
    if (!bannerLogged && banner != null) {
      analytics.onBannerViewed(banner, buildSelectedFilterJson(selectedTabId, tabs))
      bannerLogged = true
    }
  }

  var filtersLogged by remember { mutableStateOf(false) }
  // Keyed on a boolean, so it restarts only when the tab list switches between empty and
  // non-empty, not on every tab change.
  LaunchedEffect(tabs.isNotEmpty()) {
    if (!filtersLogged && tabs.isNotEmpty()) {
      analytics.onFiltersViewed(buildPlaylistTabsJson(tabs), buildSelectedFilterJson(selectedTabId, tabs))
      filtersLogged = true
    }
  }

  // Song impressions, each song logged once
  val loggedSongIds = remember { mutableStateOf(emptySet<String>()) }
  // Set to the song index of each newly logged song, so it ends at the index of the latest new
  // impression.
  val lastLoggedIndex = remember { mutableIntStateOf(0) }
  // Holds the farthest last-visible LazyColumn index seen so far; it only grows.
  val maxVisibleIndex = remember { mutableIntStateOf(0) }
  // The effect restarts when the first visible index, the song count or the banner changes. A
  // scroll that moves only the last visible item within the same first item logs nothing new.
  LaunchedEffect(listState.firstVisibleItemIndex, songs.itemCount, banner) {
    // visibleItemsInfo is empty before the first layout, so the effect returns without logging
    // anything.
    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return@LaunchedEffect
    if (lastVisible > maxVisibleIndex.intValue) {
      maxVisibleIndex.intValue = lastVisible
    }
    for (index in listState.firstVisibleItemIndex..lastVisible) {
      // peek reads the item without triggering a page load. The banner row and non-song entries
      // are skipped. The indices are those of the LazyColumn, which include the banner row when
      // one is shown, so they are shifted to the index in songs.
      val songIndex = index - if (banner != null) 1 else 0
      // Example with a banner shown and LazyColumn items 0..3 visible: songIndex runs -1..2, and
      // -1 is skipped here, as is any index past itemCount.
      if (songIndex !in 0 until songs.itemCount) continue
      val item = songs.peek(songIndex) as? SongListItem ?: continue
      if (item.song.id in loggedSongIds.value) continue
      // A new set is assigned rather than mutating the old one, so the state object sees a change
      // and the id check above keeps each song to one impression.
      loggedSongIds.value = loggedSongIds.value + item.song.id
      lastLoggedIndex.intValue = songIndex
      analytics.onSongViewed(item.song, songIndex, buildSelectedFilterJson(selectedTabId, tabs))
    }
  }
  // Records which row's menu was opened; it is set in the row's onMenuClick.
  val songMenuIndex = remember { mutableIntStateOf(0) }

  // Hides the filter row while scrolling down, shows it again on scroll up
  val filtersVisible = remember { mutableStateOf(true) }
  val filterScrollConnection = remember {
    object : NestedScrollConnection {
      /**
       * A negative y means content is being dragged up (scrolling toward later songs), which hides
       * the row; a positive y shows it. Offset.Zero consumes nothing, so the list still receives
       * the whole scroll.
       */
      override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (available.y < 0f) {
          filtersVisible.value = false
        } else if (available.y > 0f) {
          filtersVisible.value = true
        }
        return Offset.Zero
      }
    }
  }
  // Height of the filter row in pixels, measured by its onSizeChanged; rememberSaveable keeps it
  // across recreation so the padding is right before the row is measured again.
  val filterHeight = rememberSaveable { mutableFloatStateOf(0f) }
  val filterHeightDp = with(LocalDensity.current) { filterHeight.floatValue.toDp() }
  // The list's top padding equals the row height while the row is shown and animates to 0 dp over
  // 200 ms when it hides or there are no tabs. Because the row itself disappears at once, the list
  // slides up into the freed space.
  val filterTopPadding by animateDpAsState(
    targetValue = if (!filtersVisible.value || tabs.isEmpty()) 0.dp else filterHeightDp,
    animationSpec = tween(200),
    label = "filterTopPadding",
  )

  // Reads the preference once when the screen enters composition.
  LaunchedEffect(Unit) {
    showSavedSongsTooltip = preferences.shouldShowSavedSongsTooltip()
  }
  // Collects for as long as the screen is composed; each saved song shows the tooltip again, but
  // only while the preference still allows it.
  LaunchedEffect(Unit) {
    savedSongsViewModel.savedSongAdded.collect {
      if (preferences.shouldShowSavedSongsTooltip()) {
        showSavedSongsTooltip = true
      }
    }
  }

  // Fall back to the player's artwork for songs without a thumbnail
  val songList = songs.itemSnapshotList.items
    .filterIsInstance<SongListItem>()
    .map { item ->
      val song = item.song
      val media = item.media
      // Example: a song with a null thumbnail and media imageUrl "x" becomes a copy with
      // thumbnailImage "x"; a song that has a thumbnail, or whose media has no URL, is kept as is.
      if (song.thumbnailImage.isNullOrBlank() && !media?.imageUrl.isNullOrBlank()) {
        song.copy(thumbnailImage = media?.imageUrl)
      } else {
        song
      }
    }

  val currentSong = remember { mutableStateOf<Song?>(null) }
  // Keyed on the song id, so the current song is updated only when the playing song changes, not
  // on other player state changes.
  LaunchedEffect(playerState.currentSong?.id) {
    currentSong.value = playerState.currentSong
  }
  val playStartedAt = remember { mutableLongStateOf(0L) }
  LaunchedEffect(playerState.isPlaying) {
    // Stamps epoch milliseconds each time isPlaying turns true; false or null leaves the previous
    // stamp.
    if (playerState.isPlaying == true) {
      playStartedAt.longValue = Clock.System.now().toEpochMilliseconds()
    }
  }

  val colors = LocalAppTheme.current.colors
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(colors.background, RectangleShape)
      .testTag("music_home_screen"),
  ) {
    Column {
      Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Acts as back or profile depending on showBack. Analytics are logged only in profile
        // mode, while onProfileClick runs in both.
        Box(
          modifier = Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(colors.cardBackground, RectangleShape)
            .border(1.dp, colors.contentPrimary.copy(alpha = 0.1f), CircleShape)
            .noRippleClickable(onClick = {
              if (!showBack) {
                analytics.onProfileClick(screenStartTime)
              }
              onProfileClick()
            })
            .testTag("music_home_open_profile_button"),
          contentAlignment = Alignment.Center,
        ) {
          if (showBack) {
            Icon(
              imageVector = AppIcons.Back,
              contentDescription = "Back",
              modifier = Modifier.size(20.dp).testTag("music_on_pre_scroll_ic_back"),
              tint = Color.Black,
            )
          } else {
            Icon(
              imageVector = AppIcons.ProfileFilled,
              contentDescription = stringResource(Res.string.profile),
              modifier = Modifier.size(20.dp).testTag("music_on_pre_scroll_ic_profile_filled"),
              tint = colors.iconTint,
            )
          }
        }
        Spacer(Modifier.width(12.dp))
        AppText(
          text = stringResource(Res.string.music_home_title),
          style = { it.titleMedium },
          modifier = Modifier.weight(1f).testTag("music_on_pre_scroll_music_home_title"),
          color = colors.textTitle,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
        )
        Spacer(Modifier.width(8.dp))
        // Opening saved songs also hides the tooltip for this composition.
        IconButton(
          onClick = {
            onSavedSongsClick()
            showSavedSongsTooltip = false
          },
          modifier = Modifier.testTag("music_home_saved_songs_button"),
        ) {
          Icon(
            imageVector = AppIcons.SavedSongs,
            contentDescription = null,
            modifier = Modifier.onGloballyPositioned { savedSongsButtonBounds = it.boundsInRoot() },
          )
        }
      }
      // Recomputed only when tabs, selection or source change. The third value is true whenever
      // any tab id is selected, and descendants read the result through
      // LocalMusicHomeAnalyticsParams.
      val analyticsParams = remember(tabs, selectedTabId, sourceScreen) {
        MusicHomeAnalyticsParams(
          sourceScreen.ifBlank { null },
          buildSelectedFilterJson(selectedTabId, tabs),
          selectedTabId != null,
        )
      }
      CompositionLocalProvider(LocalMusicHomeAnalyticsParams provides analyticsParams) {
        // The nested scroll connection sits on the Box around the list, so it sees each scroll
        // before the LazyColumn consumes it.
        Box(Modifier.fillMaxSize().nestedScroll(filterScrollConnection)) {
          LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = filterTopPadding),
          ) {
            // When a banner exists it takes LazyColumn index 0, which is why impression logging
            // shifts indices by one.
            banner?.let { currentBanner ->
              item {
                MusicBannerCard(
                  banner = currentBanner,
                  modifier = Modifier.padding(16.dp),
                  onClick = { analytics.onBannerClick(currentBanner) },
                )
              }
            }
            items(songs.itemCount) { index ->
              val item = songs[index] as? SongListItem ?: return@items
              // Takes the copy with the fallback thumbnail from songList, matched by id, and falls
              // back to the raw song when none matches; the search is linear for each row.
              val song = songList.firstOrNull { it.id == item.song.id } ?: item.song
              components.SongListRow(
                song = song,
                isCurrent = song.id == currentSong.value?.id,
                onClick = { onSongClick(song) },
                onMenuClick = {
                  songMenuIndex.intValue = index
                  scope.launch { songMenuController.open(song, songOptionsSheetState) }
                },
              )
            }
          }
          // Declared after the LazyColumn in the same Box, so the row is drawn over the top of the
          // list, inside the space that filterTopPadding reserves.
          if (tabs.isNotEmpty() && filtersVisible.value) {
            LazyRow(
              modifier = Modifier
                .fillMaxWidth()
                .background(colors.background, RectangleShape)
                .onSizeChanged { filterHeight.floatValue = it.height.toFloat() },
              contentPadding = PaddingValues(horizontal = 16.dp),
              horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
              items(tabs.size) { index ->
                val tab = tabs[index]
                // Selection is decided by comparing ids, so at most the tab whose id equals
                // selectedTabId is highlighted, and none when it is null.
                MusicPlaylistTabItem(
                  tab = tab,
                  isSelected = tab.id == selectedTabId,
                  onClick = FilterClickAction(tab.id == selectedTabId, filterTracker, tab, index, tabs) { onTabClick(tab) },
                )
              }
            }
          }
        }
      }
    }
  }
  // The tooltip needs both the flag and measured bounds; without the bounds its cut-out and arrow
  // would have no position.
  if (showSavedSongsTooltip && savedSongsButtonBounds != Rect.Zero) {
    SavedSongTooltip(
      anchorBounds = savedSongsButtonBounds,
      onDismiss = { showSavedSongsTooltip = false },
    )
  }
}

@Composable
fun MusicHomeRoute(
  navController: NavController,
  onOpenDrawer: () -> Unit,
  showBack: Boolean = false,
  initialTabId: String? = null,
  analytics: AnalyticsManager = koinInject(),
  routeHandler: RouteHandler = koinInject(),
  playerController: PlayerController = koinInject(),
) {
  val navigator = koinInject<AppNavigator>()
  val viewModel = koinViewModel<MusicHomeViewModel>()

  // A tab requested through navigation wins over the initial one
  remember {
    val pendingTabId = navigator.pendingMusicTabId.value
    if (pendingTabId != null) {
      navigator.pendingMusicTabId.value = null
    }
    val tabId = pendingTabId ?: initialTabId
    if (tabId != null && !tabId.isBlank()) {
      viewModel.selectTab(tabId)
    }
    true
  }
  // Handles tabs requested later while the screen is shown. Each one is cleared after reading so
  // it is applied once; unlike the first-time path, this one does not check for blank ids.
  LaunchedEffect(Unit) {
    navigator.pendingMusicTabId.collect { tabId ->
      if (tabId != null) {
        navigator.pendingMusicTabId.value = null
        viewModel.selectTab(tabId)
      }
    }
  }

  val songs = viewModel.songs.collectAsLazyPagingItems()
  val screenState = viewModel.screenState.collectAsStateWithLifecycle()
  val tabs = viewModel.tabs.collectAsStateWithLifecycle()
  val banner = viewModel.banner.collectAsStateWithLifecycle()
  val playerState = playerController.state.collectAsStateWithLifecycle()
  val songOptionsSheetState = rememberModalBottomSheetState(false)
  val playlistSheetState = rememberModalBottomSheetState(true)
  val listState = rememberLazyListState()
  val scope: CoroutineScope = rememberCoroutineScope()

  // Screen the user came from; falls back to the previous screen, then to the back stack
  val sourceScreen = remember {
    val currentScreen = CurrentScreenHolder.currentScreen
      .takeUnless { it.isBlank() || it == ScreenName.MUSIC_L1.value }
    val screen = currentScreen ?: CurrentScreenHolder.previousScreen
    if (screen.isBlank()) {
      navController.currentBackStackEntry?.destination?.let { screenNameOf(it) } ?: ""
    } else {
      screen
    }
  }
  // A blank source is passed on as null, as with the trackers.
  val musicAnalytics = remember(analytics) {
    MusicHomeAnalytics(analytics, sourceScreen.ifBlank { null })
  }
  // Fixed at first composition; the list load, profile click, load and close events all measure
  // from this time.
  val screenStartTime = remember { Clock.System.now().toEpochMilliseconds() }
  LaunchedEffect(Unit) {
    musicAnalytics.onScreenOpened()
  }

  var screenViewLogged by remember { mutableStateOf(false) }
  // onScreenLoaded returns whether it logged; until it returns true, it is retried on every change
  // of screen state.
  LaunchedEffect(screenState.value) {
    if (!screenViewLogged) {
      screenViewLogged = musicAnalytics.onScreenLoaded(screenState.value, screenStartTime)
    }
  }
  // Logs the close when the route leaves composition, passing both sheet states as they are at
  // that moment.
  DisposableEffect(Unit) {
    onDispose {
      musicAnalytics.onScreenClosed(screenStartTime, songOptionsSheetState, playlistSheetState)
    }
  }

  ContentStateLayout(
    state = screenState.value,
    onRetry = { viewModel.retry() },
    background = LocalAppTheme.current.colors.background,
  ) {
    // Collected inside the content lambda, so only the screen content recomposes on selection
    // changes.
    val selectedTabId by viewModel.selectedTabId.collectAsStateWithLifecycle()
    MusicHomeScreen(
      songs = songs,
      songOptionsSheetState = songOptionsSheetState,
      playlistSheetState = playlistSheetState,
      playerState = playerState.value,
      analytics = musicAnalytics,
      sourceScreen = sourceScreen,
      screenStartTime = screenStartTime,
      routeHandler = routeHandler,
      playerController = playerController,
      tabs = tabs.value,
      banner = banner.value,
      selectedTabId = selectedTabId,
      onTabClick = { viewModel.selectTab(it.id) },
      onProfileClick = {
        if (showBack) {
          navController.popBackStack()
        } else {
          onOpenDrawer()
        }
      },
      showBack = showBack,
      onSongClick = { song -> scope.launch { PlaybackController.loadQueueAt(playerController, listOf(song), 0); playerController.play() } },
      onSavedSongsClick = { routeHandler.openSavedSongs(navController) },
      songMenuController = koinInject(),
      listState = listState,
      analyticsManager = analytics,
    )
  }
  // Rebuilt on every recomposition; the last value is 1 when a tab is selected and 0 otherwise.
  val filters = MusicFilterContext(sourceScreen.ifBlank { null }, buildPlaylistTabsJson(tabs.value), if (viewModel.selectedTabId.collectAsStateWithLifecycle().value != null) 1 else 0)
  // This tracker is a separate instance from the one MusicHomeScreen remembers, also keyed on the
  // analytics manager.
  SongMenuSheet(navController, songOptionsSheetState, scope, remember(analytics) { BottomSheetTracker(analytics, sourceScreen.ifBlank { null }) }, filters)
}

@Composable
fun MusicPlaylistTabItem(
  tab: MusicTab,
  isSelected: Boolean,
  onClick: () -> Unit,
) {
  val colors = LocalAppTheme.current.colors
  val gradientStart = colors.selectedGradientStart
  val gradientEnd = colors.selectedGradientEnd
  // Lets the tab ask the enclosing LazyRow to scroll it fully into view.
  val bringIntoViewRequester = remember { BringIntoViewRequester() }
  val scope: CoroutineScope = rememberCoroutineScope()
  // Keeps the selected tab visible in the row
  LaunchedEffect(isSelected) {
    if (isSelected) {
      // Launched in the remembered scope, not in the effect's own coroutine, so the scroll is not
      // cancelled when isSelected changes again; it ends only when the item leaves composition.
      scope.launch { bringIntoViewRequester.bringIntoView() }
    }
  }
  Column(
    modifier = Modifier
      .width(72.dp)
      .bringIntoViewRequester(bringIntoViewRequester)
      .noRippleClickable(
        onClick = onClick,
      )
      .padding(top = 8.dp)
      .testTag("music_home_filter_item"),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // When selected, a 56 dp gradient circle is drawn behind the 50 dp clipped thumbnail, leaving
    // a (56 - 50) / 2 = 3 dp ring.
    Box(
      modifier = Modifier
        .size(56.dp)
        .then(
          if (isSelected) {
            Modifier.drawBehind {
              drawCircle(Brush.linearGradient(listOf(gradientStart, gradientEnd)))
            }
          } else {
            Modifier
          },
        ),
      contentAlignment = Alignment.Center,
    ) {
      Box(
        modifier = Modifier
          .size(50.dp)
          .clip(CircleShape)
          .background(colors.background, RectangleShape),
      ) {
        AppAsyncImage(
          url = tab.thumbnail,
          contentDescription = tab.name,
          modifier = Modifier.fillMaxSize().testTag("music_playlist_tab_item_thumbnail_image"),
          contentScale = ContentScale.Crop,
        )
      }
    }
    AppText(
      text = tab.name,
      style = { if (isSelected) it.labelBold else it.label },
      modifier = Modifier.fillMaxWidth().testTag("music_playlist_tab_item_name"),
      color = if (isSelected) colors.textSelected else colors.textSecondary,
      textAlign = TextAlign.Center,
      maxLines = 1,
    )
    // The 4 dp indicator is always laid out and only turns transparent when unselected, so every
    // tab keeps the same height.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(4.dp)
        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
        .background(if (isSelected) colors.indicatorSelected else Color.Transparent, RectangleShape),
    )
  }
}

@Composable
fun SavedSongTooltip(
  anchorBounds: Rect,
  onDismiss: () -> Unit,
) {
  val density = LocalDensity.current
  val iconSize = 20.dp
  // The cut-out radius equals the 20 dp icon size in pixels; the anchor centre stays in pixels for
  // drawing and is converted to dp for the offset below.
  val holeRadius = with(density) { iconSize.toPx() }
  val anchorX = anchorBounds.center.x
  val anchorY = anchorBounds.center.y
  val anchorXDp = with(density) { anchorX.toDp() }
  val anchorYDp = with(density) { anchorY.toDp() }
  Box(
    modifier = Modifier
      .fillMaxSize()
      .testTag("music_home_saved_song_tooltip_scrim")
      .noRippleClickable(
        onClick = onDismiss,
      ),
  ) {
    // Dims the screen and cuts a hole around the saved songs button
    Canvas(
      modifier = Modifier
        .fillMaxSize()
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .testTag("music_saved_song_tooltip_overlay_canvas"),
    ) {
      // The Offscreen layer set on this Canvas is what lets BlendMode.Clear below erase the dim
      // rectangle to full transparency, showing the button underneath instead of black.
      drawRect(Color.Black.copy(alpha = 0.6f))
      drawCircle(
        color = Color.Transparent,
        radius = holeRadius,
        center = Offset(anchorX, anchorY),
        blendMode = BlendMode.Clear,
      )
    }
    val tooltipWidth = 230.dp
    val spacing = 4.dp
    Column(
      modifier = Modifier.offset(anchorXDp + iconSize - tooltipWidth, anchorYDp + iconSize + spacing),
    ) {
      // Arrow pointing up to the button
      Canvas(
        modifier = Modifier
          .padding(start = tooltipWidth - 36.dp)
          .size(16.dp, 8.dp)
          .testTag("music_saved_song_tooltip_overlay_canvas_2"),
      ) {
        // Apex at the top centre and base along the bottom, so the triangle points up toward the
        // button.
        val arrow = Path().apply {
          moveTo(size.width / 2f, 0f)
          lineTo(size.width, size.height)
          lineTo(0f, size.height)
          close()
        }
        drawPath(arrow, Color.White)
      }
      Box(
        modifier = Modifier
          .widthIn(max = tooltipWidth)
          .shadow(spacing, RoundedCornerShape(12.dp))
          .background(Color.White, RoundedCornerShape(12.dp))
          .padding(horizontal = 16.dp, vertical = 14.dp),
      ) {
        AppText(
          text = stringResource(Res.string.saved_songs_tooltip),
          style = { it.bodySmall },
          modifier = Modifier.testTag("music_saved_song_tooltip_overlay_music_saved_songs_tooltip"),
          color = LocalAppTheme.current.colors.contentPrimary,
        )
      }
    }
  }
}

/**
 * Each tab name and id is written through JsonPrimitive, so the strings come out quoted and
 * escaped. Example: tabs A and B give
 * [{"name":"A","id":…,"position":0},{"name":"B",…,"position":1}], and an empty list gives [].
 */
fun buildPlaylistTabsJson(tabs: List<MusicTab>): String =
  "[" + tabs.mapIndexed { index, tab ->
    "{\"name\":${JsonPrimitive(tab.name)},\"id\":${JsonPrimitive(tab.id)},\"position\":$index}"
  }.joinToString(",") + "]"

/**
 * Example: with tabs whose ids are "a" and "b" and activeTabId "b", this returns B's name and id
 * with position 1. A null id, or one that matches no tab, gives the "Default" object at position
 * 0; every result carries section_name "Filters" and section_position 2.
 */
fun buildSelectedFilterJson(
  activeTabId: String?,
  tabs: List<MusicTab>,
): String {
  if (activeTabId != null) {
    val tab = tabs.firstOrNull { it.id == activeTabId }
    if (tab != null) {
      // indexOf finds the first tab equal to the match, which is its position in the list.
      val position = tabs.indexOf(tab)
      return "{\"name\":${JsonPrimitive(tab.name)},\"id\":${JsonPrimitive(tab.id)},\"position\":" + position +
        ",\"section_name\":\"Filters\",\"section_position\":2}"
    }
    return "{\"name\":\"Default\",\"position\":0,\"section_name\":\"Filters\",\"section_position\":2}"
  }
  return "{\"name\":\"Default\",\"position\":0,\"section_name\":\"Filters\",\"section_position\":2}"
}

fun buildElementAnalyticsJson(
  position: Int,
  element: String,
  deeplink: String,
  widgetType: String?,
): String = buildJsonObject {
  // Blank element and deeplink strings are written as "NA". A null widgetType is written as JSON
  // null, so the key is always present.
  put("element", element.ifBlank { "NA" })
  put("position", position)
  put("deeplink", deeplink.ifBlank { "NA" })
  put("widget_type", widgetType)
}.toString()
