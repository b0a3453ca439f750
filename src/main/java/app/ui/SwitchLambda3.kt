/*
 * Bundles many unrelated UI callbacks into one Function1 type. The integer kind, fixed at
 * construction, picks the body that runs, and each body casts the four captured values to the
 * types it needs. The single argument carries the per-call input: an effect scope, a lazy list or
 * grid scope, a clicked item, an animation frame, a preference editor or an analytics map. Bodies
 * update Compose state and send analytics, register lazy items backed by composable lambdas, or
 * advance animation and scroll frames. Kinds 0 through 28 have their own branches, and any other
 * kind runs the banner-row branch.
 */
package app.ui

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.flow4.AlarmAnalytics
import app.flow4.BottomSheetTracker
import app.analytics4.RalmetoAnalytics
import app.analytics6.ContentLambda2
import analytics4.EventAction
import app.animation.Animatable2
import app.animation.AnimationFrameScope
import app.animation.AnimationUtils
import app.animation.SliderStateHolder
import app.animation.TransitionAnimation
import app.animation.TransitionClock
import app.back.BackAction
import app.bannerstyle.BannerStyle
import app.calendar.LanvomexUiState
import app.calendar.RecurrenceType
import feed.ContentUtils
import app.dashboard.ExploreItem
import app.dashboard.StoryUiItem
import app.di4.TimeoutErrors
import app.gestures.ScrollDispatcher
import app.gestures.ScrollMath
import app.gestures.ScrollTarget
import app.godcard.GodCardActions
import app.godgrid.GodGridItem
import mandir.GodsViewModel
import app.grid.GridKeyLambda
import app.http.RequestInfo
import search.SearchLandingData
import app.language.LanguageManager
import app.layout.GridMeasureState
import app.lifecycle.WallpaperLifecycleObserver
import app.lists.ListKeyLambda
import app.logging.DebugLog
import app.logging2.Logger2
import app.measure.MeasuredLine
import app.migration.attachListLifecycle
import app.network.ByteChannelSource
import app.observer.ObserverConfig
import app.observer.ObserverHandle
import app.observer.ObserverKey
import app.observer.ObserverRegistry
import app.offering.OfferingRepository
import app.ordertracker.OrderStatusTrackerItemV0
import app.lanvomex.ListItemGetter
import app.lanvomex.analytics.LanvomexAnalytics
import wallpaper.PlayerPager
import app.prefkeys.PrefKeys
import app.prefs.PrefEditor
import app.prefs.PrefKey
import ex.ProfileUiState
import ex.ProfileViewModel
import app.puja.common.PujaUiUtils
import app.routing.NavEntry
import app.routing.NavNode
import app.routing.Router
import search.SearchUiState
import app.search.FilterRowComposable
import app.search.SearchChipsContent
import app.search.SearchScreenKt
import app.sections.SectionClickHandler
import app.story.StoryDetailsBuilder
import app.storyanalytics.StoryAnalytics
import app.tasks.ExecutorTask
import app.tray.TrayAnalytics
import app.trayitem.DispatchHandler
import app.ui3.AlarmHelpers
import app.ui3.FragmentLambda
import app.ui6.AppLanguage
import app.ui6.ContentNavigator
import app.ui6.LanguageItem
import app.util2.AppHelpers
import app.wallpaper2.WallpaperViewModel
import app.wallpaper2.AnalyticsTracker
import app.analytics5.WallpaperAnalyticsInfo
import app.wallpaper.network.WallpaperGridSection
import app.widgets.BannerSection
import app.widgets.DeeplinkAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job

// Shared callback: [kind] selects which captured lambda body runs on invoke.
class SwitchLambda3(
  val kind: Int,
  val captured1: Any?,
  val captured2: Any?,
  val captured3: Any?,
  val captured4: Any?,
) : Function1<Any?, Any?> {
  /**
   * Fixes kind to 28, the page-measuring branch, and orders the captures the way that branch casts
   * them.
   */
  constructor(
    captured1: ArrayList<*>?, captured2: Ref.IntRef?,
    captured3: List<*>?, unused: Int, captured4: GridMeasureState?,
  ) : this(28, captured1, captured2, captured3, captured4)

  /**
   * Most branches return Unit. Kind 6 returns a new ProfileUiState, kinds 0, 19 and 22 return
   * effect dispose results, and kind 17 returns null. The captured values must match the types a
   * branch casts to, or invoking it throws ClassCastException.
   */
  @OptIn(InternalCoroutinesApi::class)
  override fun invoke(p1: Any?): Any? = when (kind) {
    // Effect body that registers an observer only while the owner is active. A dispose result is
    // still returned when registration is skipped.
    0 -> run {
      val owner = captured1 as Companion
      val idState = captured2 as ObserverRegistry
      val scope = captured3 as ObserverKey
      val state = captured4 as ObserverConfig
      p1 as DisposableEffectScope
      if (owner.isActive()) {
        val pause = owner.target
        val on = owner.listener
        val v = owner.errorListener
        // The box starts empty and goes into ListBox before the handle exists, so the wrapper can
        // reach the handle once it is created further down.
        val box = Ref.ObjectRef<ObserverHandle>()
        val all = ListBox(pause, on, box, 2)
        val slots = idState.store
        slots.register(scope, state, all, v)
        // The handle is built after register so it wraps the store that now holds this
        // registration.
        val observer = ObserverHandle(idState, slots)
        idState.current.set(observer)
        box.element = observer
        // The same handle is stored in the registry's current slot, in the box and on the owner,
        // so all three refer to one instance.
        owner.handle = observer
      }
      ObserverDisposeResult()
    }

    // Tray item click handler: it records the click, then navigates when a usable deeplink is
    // present.
    1 -> run {
      val owner = captured1 as TrayAnalytics
      val cta = captured2 as String
      val traySize = captured3 as MutableState<*>
      val onClick = captured4 as ContentNavigator
      val item = p1 as DispatchHandler
      // Tracking comes before the deeplink check, so clicks are recorded even when there is
      // nowhere to navigate. traySize must hold a Number.
      owner.trackItemClick(cta, CurrentScreenHolder.previousScreen, item, (traySize.value as Number).toInt(), null)
      val url = item.deeplink
      // A null or blank deeplink leads to no navigation. For example, "" gives tracking only.
      if (url != null) {
        (if (url.isBlank()) null else url)?.let { resolved ->
          onClick.navigate(DeeplinkAction(deeplink = resolved), null)
        }
      }
      Unit
    }

    // Bottom-navigation tab selection: it logs, tracks, pushes the old tab on the back stack and
    // switches tabs.
    2 -> run {
      val backStack = captured1 as ArrayDeque<Int>
      val cam = captured2 as ContentLambda2
      val tabs = captured3 as MutableIntState
      val titles = captured4 as List<String>

      val newPosition = p1 as Int
      // Tapping the tab that is already selected does nothing: no log, no event and no back-stack
      // entry.
      if (newPosition != tabs.intValue) {
        val from = tabs.intValue
        // Tab index 2 gets special flags in the log. Going from tab 0 to tab 2 gives
        // mandirEnter=true and mandirExit=false.
        val mandirExit = tabs.intValue == 2 && newPosition != 2
        val mandirEnter = tabs.intValue != 2 && newPosition == 2
        val stackText = backStack.joinToString(",")
        DebugLog.d(
          tag = "MandirGodNav",
          message = "TAB_CLICK | from=$from | to=$newPosition | mandirExit=$mandirExit | mandirEnter=$mandirEnter | backStackBefore=$stackText",
        )
        // The source screen comes from the tab being left, read before the index changes.
        val source = Logger2.screenForTab(tabs.intValue)

        cam.track(
          ScreenName.SM_APP,
          Widget.BOTTOM_NAV,
          Action.CLICK,
          buildMap {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Icon")
            // A position with no title is reported with an empty element name instead of throwing.
            put(EventProperty.ELEMENT_NAME, titles.getOrElse(newPosition) { "" })
            put(EventProperty.SECTION_NAME, "BottomNav")
            put(EventProperty.SOURCE, source)
            put(EventProperty.CURRENT_SCREEN, source)
            put(
              ScreenProperty.PREVIOUS_SCREEN,
              CurrentScreenHolder.previousScreen.ifBlank { ScreenName.SPLASH.value })
            put(EventProperty.ELEMENT_POSITION, "${newPosition}")
          },
        )
        // The old tab is pushed before the index changes. With tab 1 selected and 3 clicked, the
        // stack gains 1 and the selection becomes 3. Swapping the two lines would push the new tab
        // instead.
        backStack.addLast(tabs.intValue)
        tabs.intValue = newPosition
      }
      Unit
    }

    // Recurrence toggle handler: it updates the selected type, sends two analytics events, then
    // notifies the caller.
    3 -> run {
      val analytics = captured1 as LanvomexAnalytics
      val lanvomexDetails = captured2 as LanvomexUiState
      val onTypeChange = captured3 as (Any?) -> Any?
      val currentType = captured4 as MutableState<RecurrenceType>

      val newType = p1 as RecurrenceType
      // State changes first, so anything the events or the callback read already sees the new
      // type.
      currentType.value = newType

      // Every type other than DAILY is labelled "Monthly" in analytics.
      val navText = if (newType == RecurrenceType.DAILY) "Daily" else "Monthly"
      analytics.trackToggleSelection(navText, lanvomexDetails.gregorianDate, lanvomexDetails.hinduDate)
      val location = lanvomexDetails.location
      analytics.trackNavigation(
        "Navigation_toggle",
        navText,
        location.lat, location.lng,
        location.icon,
        location.placeName,
        lanvomexDetails.dayTitle,
        lanvomexDetails.gregorianDate, lanvomexDetails.hinduDate,
      )
      // The caller's callback runs last, after both events are sent.
      onTypeChange(newType)
      Unit
    }

    // Does no work itself. It hands the argument and the captured values to ExecutorTask kind 9
    // and runs that task on the captured executor.
    4 -> run {
      val mainExecutor = captured1 as Executor
      val future = captured2 as Ref.ObjectRef<*>
      val checkoutManager = captured3 as PriceCalcKt
      val lifecycleOwner = captured4
      mainExecutor.execute(ExecutorTask(9, future, checkoutManager, p1, lifecycleOwner))
      Unit
    }

    // Read-more click handler for a rashi section.
    5 -> run {
      val analytics = captured1 as RalmetoAnalytics
      val rashiName = captured2 as String
      val onClick = captured3 as (Any?) -> Any?
      val selectedDate = captured4 as MutableState<*>
      val section = p1 as String?

      val finalSection = section ?: "unknown"
      val value = section ?: "unknown"

      // selectedDate must hold a String, and an empty string is reported as "today".
      val date = (selectedDate.value as String).ifEmpty { "today" }

      analytics.trackReadMoreClick(
        elementName = finalSection,
        rashiCategory = value,
        selectedRashi = rashiName,
        selectedDate = date,
        rashiDetails = "",
        city = "",
        state = "",
      )
      onClick(section)
      Unit
    }

    // State reducer: it returns a copy of the incoming profile state with the name and about text
    // passed through truncateForKey, the image URL replaced and loading cleared. Fields not named
    // in copy keep their values.
    6 -> run {
      val vm = captured1 as ProfileViewModel
      val name = captured2 as String
      val about = captured3 as String
      val image = captured4 as String
      val state = p1 as ProfileUiState
      val newName = vm.truncateForKey(value = name, field = "name")
      val newAbout = vm.truncateForKey(about, "about")
      state.copy(name = newName, about = newAbout, imageUrl = image, isLoading = false)
    }

    // Registers one lazy-row item per title, and each item's content is drawn by FragmentLambda
    // kind 0.
    7 -> run {
      val title = captured1 as List<*>
      val content = captured2 as String
      val onClick = captured3 as BottomSheetTracker
      val onItemClick = captured4 as Function1<*, *>
      val lazyRow = p1 as LazyListScope
      // The item count comes from titles, so the row length follows that list, not the content
      // string.
      val itemCount = title.size
      val data = FragmentLambda(0, title, content, onClick, onItemClick)

      lazyRow.items(
        itemCount,
        itemContent = composableLambdaInstance(48316523, true, data) as @Composable LazyItemScope.(Int) -> Unit,
      )
      Unit
    }

    // Day-chip handler that toggles one weekday and reports the resulting selection.
    8 -> run {
      val analytics = captured1 as AlarmAnalytics
      val selectedDays = captured2 as MutableState<Set<String>>
      val isAllDaysSelected = captured3 as MutableState<Boolean>
      val currentAlarmId = captured4 as MutableState<*>
      val day = p1 as String
      // Toggles membership. With {Mon, Tue}, tapping Tue gives {Mon} and tapping Wed gives {Mon,
      // Tue, Wed}. Each change builds a new set, so the state sees a new value.
      selectedDays.value = if (selectedDays.value.contains(day)) selectedDays.value - day else selectedDays.value + day
      // The all-days flag is computed from the updated set and is true only when it holds exactly
      // 7 entries.
      isAllDaysSelected.value = selectedDays.value.size == 7

      // The analytics call gets the updated set and flag. The alarm id state must hold a Number.
      analytics.trackDaySelection(
        AlarmHelpers.alarmSource((currentAlarmId.value as Number).toInt()),
        selectedDays.value,
        isAllDaysSelected.value,
        "day_select",
      )
      Unit
    }

    // Passes the clicked CTA string and the captured router, handler, journey override and back
    // action straight to OfferingRepository.handleCta.
    9 -> run {
      val onCtaClick = captured1 as Router
      val authHandler = captured2 as DeeplinkHandler
      val journeyOverride = captured3 as String
      val onBack = captured4 as BackAction

      val cta = p1 as String
      OfferingRepository.handleCta(
        clicked = onCtaClick,
        cta = cta,
        authHandler = authHandler,
        journeyOverride = journeyOverride,
        onBack = onBack,
      )
      Unit
    }

    // Registers the god grid from the list currently held in the week state.
    10 -> run {
      val week = captured1 as MutableState<*>
      val current = captured2 as State<*>
      val key = captured3 as GodCardActions
      val vm = captured4 as GodsViewModel
      val items = p1 as LazyGridScope
      // The list is read once here, so count, keys, content types and item content all index into
      // the same snapshot.
      val subscriptionList = week.value as List<*>
      val keyOf = GridKeyLambda(21)
      val size = subscriptionList.size
      // Keys and content types are looked up per index from that same list, so they stay aligned
      // with the item count.
      val keySelector = DispatchLambda(15, keyOf, subscriptionList)
      val contentType = ListItemGetter(subscriptionList, 9)
      val godItem = GodGridItem(subscriptionList, current, week, key, vm, 0)
      items.items(
        count = size,
        key = keySelector as (Int) -> Any,
        contentType = contentType as (Int) -> Any?,
        itemContent = composableLambdaInstance(-1942245546, true, godItem) as @Composable LazyGridItemScope.(Int) -> Unit,
      )
      Unit
    }

    // Builds the search landing page. Each section is added only when its list is non-empty, and
    // the order of the item calls fixes the order on screen.
    11 -> run {
      val sortedList = captured1 as SearchUiState
      val onItemClick = captured2 as Function1<*, *>
      val onRemoveClick = captured3 as Function1<*, *>
      val onSeeAllClick = captured4 as Function1<*, *>
      val lazyColumn = p1 as LazyListScope
      val orderedSections = sortedList.recentSearches
      val item = sortedList.sections
      // Recent-search chips and the divider after them appear together, or not at all.
      if (!orderedSections.isEmpty()) {
        lazyColumn.item(
          content = composableLambdaInstance(1099958531, true, SearchChipsContent(sortedList, onItemClick, 5))
            as @Composable LazyItemScope.() -> Unit
        )
        lazyColumn.item(content = SearchScreenKt.dividerItem)
      }
      // The trending chips are wired to onRemoveClick, and no divider follows them.
      if (!item.trending.isEmpty()) {
        lazyColumn.item(
          content = composableLambdaInstance(-771614420, true, SearchChipsContent(sortedList, onRemoveClick, 6))
            as @Composable LazyItemScope.() -> Unit
        )
      }
      // The suggestions header is added only together with its chips, so an empty suggestions list
      // leaves no orphan header.
      if (!item.suggestions.isEmpty()) {
        lazyColumn.item(content = SearchScreenKt.headerItem)
        lazyColumn.item(
          content = composableLambdaInstance(658275700, true, SearchChipsContent(sortedList, onSeeAllClick, 7))
            as @Composable LazyItemScope.() -> Unit
        )
      }
      Unit
    }

    // Builds the search results page: filter rows, an optional loading row, optional suggestions,
    // then a footer that is always added.
    12 -> run {
      val sortedList = captured1 as SearchUiState
      val onFilterClick = captured2 as Function0<*>
      val onTokenClick = captured3 as Function2<*, *, *>
      val onClearAllClick = captured4 as Function1<*, *>
      val lazyColumn = p1 as LazyListScope
      val items = sortedList.filters
      val first = items.size
      val second = ListItemGetter(items, 15)
      val third = composableLambdaInstance(2039820996, true, FilterRowComposable(items, sortedList, onFilterClick, onTokenClick, 0))
      // A null key makes the lazy list key items by position, so rows are identified by index, not
      // by filter identity.
      lazyColumn.items(
        count = first,
        key = null,
        contentType = second as (Int) -> Any?,
        itemContent = third as @Composable LazyItemScope.(Int) -> Unit,
      )
      // The loading row sits after every filter row and before the suggestions.
      if (sortedList.isLoading) {
        lazyColumn.item(content = SearchScreenKt.loadingItem)
      }
      if (!sortedList.sections.suggestions.isEmpty()) {
        lazyColumn.item(
          content = composableLambdaInstance(-1181324071, true, SearchChipsContent(sortedList, onClearAllClick, 0))
            as @Composable LazyItemScope.() -> Unit
        )
      }
      // The footer is added unconditionally, so even an empty result shows it.
      lazyColumn.item(content = SearchScreenKt.footerItem)
      Unit
    }

    // Per-frame slider animation callback: it syncs frame state, then snaps and stops if the value
    // left the allowed bounds.
    13 -> run {
      val animatable = captured1 as Animatable2
      val state = captured2 as SliderStateHolder
      val onValueChangeFinished = captured3 as ((Any?) -> Any?)?
      val wasInterrupted = captured4 as Ref.BooleanRef
      val scope = p1 as AnimationFrameScope
      // The animatable's state is updated from the frame before the bounds check reads its value.
      AnimationUtils.updateState(scope, animatable.internalState)
      val end = scope.valueState
      // If clamping changes the value, it went out of bounds. The clamped value is written to both
      // the animatable and the slider, and the animation is cancelled.
      val snapped = Animatable2.clampToBounds(animatable, end.value)
      if (snapped != end.value) {
        animatable.internalState.valueState.value = snapped
        state.valueState.value = snapped
        // The finished callback runs in both branches, so a non-null callback is called on every
        // frame, not only at the end.
        onValueChangeFinished?.invoke(animatable)
        scope.cancelAnimation()
        // Marks that the animation ended by hitting a bound, for the code holding this shared Ref.
        wasInterrupted.element = true
      } else {
        onValueChangeFinished?.invoke(animatable)
      }
      Unit
    }

    // Frame callback for the transition clock: it advances every active animation by scaled play
    // time and sets whether the clock is still running.
    14 -> run {
      val playTimeOverride = captured1 as MutableState<*>
      val timeSource = captured2 as TransitionClock
      val animationScale = captured3 as Ref.FloatRef
      val scope = captured4 as CoroutineScope
      val frameTime = p1 as Long
      // An override state, when present, supplies the time used in place of the frame time.
      val startTime = (playTimeOverride.value as State<*>?)?.let { (it.value as Number).toLong() } ?: frameTime
      val durationScale = timeSource.startTimeNanos
      val activeAnimations = timeSource.animations
      // Long.MIN_VALUE marks a clock that has not started. On the first frame, or when the
      // duration scale changes, the clock restarts at this frame and every animation is flagged to
      // restart.
      if (durationScale == Long.MIN_VALUE || animationScale.element != AnimationUtils.durationScale(scope.coroutineContext)) {
        timeSource.startTimeNanos = frameTime
        val animationItems = activeAnimations.items
        val activeAnimationCount = activeAnimations.size
        for (i in 0 until activeAnimationCount) {
          (animationItems[i] as TransitionAnimation).restartPending = true
        }
        // The new scale is stored so the next frame only restarts if it changes again.
        animationScale.element = AnimationUtils.durationScale(scope.coroutineContext)
      }
      val scale = animationScale.element
      if (scale == 0f) {
        // No animation time passes: jump every animation to its target.
        val animationItems = activeAnimations.items
        val activeAnimationCount = activeAnimations.size
        for (i in 0 until activeAnimationCount) {
          val currentAnimation = animationItems[i] as TransitionAnimation
          val target = currentAnimation.animation.targetValue
          currentAnimation.valueState.value = target
          // Flagging a restart means that when the scale becomes non-zero again, each animation
          // starts fresh from that moment.
          currentAnimation.restartPending = true
        }
      } else {
        // Play time is elapsed nanoseconds divided by the scale. With the clock started at
        // 1,000,000, a time of 3,000,000 and scale 2, play time is 1,000,000.
        val playTime = ((startTime - timeSource.startTimeNanos) / scale).toLong()
        val animationItems = activeAnimations.items
        val activeAnimationCount = activeAnimations.size
        var allFinishedInThisFrame = true
        for (i in 0 until activeAnimationCount) {
          val currentAnimation = animationItems[i] as TransitionAnimation
          if (!currentAnimation.isFinished) {
            currentAnimation.transition.refreshState.value = false
            // A pending restart rebases the animation so its own elapsed time starts at 0 this
            // frame.
            if (currentAnimation.restartPending) {
              currentAnimation.restartPending = false
              currentAnimation.startTime = playTime
            }
            // Each animation is sampled at its own elapsed time. With play time 1,000,000 and a
            // start of 400,000, it is sampled at 600,000.
            val duration = playTime - currentAnimation.startTime
            val value = currentAnimation.animation.valueAt(duration)
            currentAnimation.valueState.value = value
            currentAnimation.isFinished = currentAnimation.animation.isFinishedAt(duration)
          }
          // This is checked after the update, so an animation that finishes this frame counts as
          // finished.
          if (!currentAnimation.isFinished) allFinishedInThisFrame = false
        }
        // The clock stays running while any animation is unfinished. With no animations, running
        // becomes false.
        timeSource.isRunningState.value = !allFinishedInThisFrame
      }
      Unit
    }

    // Marks the launch as done, then adds the navigation entry with the captured node and
    // arguments and an empty list.
    15 -> run {
      val launched = captured1 as Ref.BooleanRef
      val state = captured2 as SearchLandingData
      val toolbar = captured3 as NavNode
      val insets = captured4 as Bundle
      val content = p1 as NavEntry
      launched.element = true
      state.addEntry(toolbar, insets, content, emptyList())
      Unit
    }

    // Read step for a byte channel: it stores the count read into the shared IntRef or rethrows a
    // mapped failure.
    16 -> run {
      val bytesRead = captured1 as Ref.IntRef
      val readableChannel = captured2 as ByteChannelSource
      val onTimeout = captured3 as RequestInfo
      val buf = captured4 as CoroutineContext
      val buffer = p1 as ByteBuffer
      // On failure bytesRead keeps its earlier value, because the assignment happens only when
      // read returns.
      bytesRead.element = try {
        readableChannel.read(buffer)
      } catch (th: Throwable) {
        // Prefer the job's cancellation cause over the raw read failure.
        val cause = runCatching { buf.job.getCancellationException() }.getOrNull() ?: th
        // A socket timeout is wrapped with the request info, and any other cause is rethrown
        // unchanged.
        throw if (cause is SocketTimeoutException) TimeoutErrors.socketTimeout(onTimeout, cause) else cause
      }
      Unit
    }

    // Keeps tag bookkeeping in preferences: completed tags, a running tag count, and the last tag
    // seen.
    17 -> run {
      val rate = captured1 as attachListLifecycle
      val tagName = captured2 as String
      val previousVersion = captured3 as String
      val migrationId = captured4 as PrefKey
      val editor = p1 as PrefEditor

      val storedTagName = AppHelpers.getOrDefault(editor, attachListLifecycle.lastTagKey, "") as String
      // When the same tag arrives again, a stored migration whose name differs from
      // previousVersion is removed, and the tag is added to the completed set.
      if (storedTagName == tagName) {
        val migrationResult = rate.findMigration(editor, tagName)
        if (migrationResult != null && migrationResult.name != previousVersion) {
          synchronized(rate) {
            rate.removeMigration(editor, tagName)
            // The set is copied before adding, so the stored value is replaced, not changed in
            // place.
            val completedMigrations = HashSet(AppHelpers.getOrDefault(editor, migrationId, HashSet<String>()) as Collection<*>)
            completedMigrations.add(tagName)
            editor.putSet(migrationId, completedMigrations)
          }
        }
      } else {
        // A new tag raises the count. When the next count would reach 30, one stored entry is
        // evicted first.
        val countKey = attachListLifecycle.tagCountKey
        var currentTagCount = AppHelpers.getOrDefault(editor, countKey, 0L) as Long
        if (currentTagCount + 1L == 30L) {
          // Limit reached: drop the smallest stored value across all set entries.
          synchronized(rate) {
            val storedCurrentTagCount = AppHelpers.getOrDefault(editor, countKey, 0L) as Long
            var minKey = ""
            var completedMigrations: Set<*> = HashSet<String>()
            var minValue: String? = null
            // Scans every Set-valued preference for the smallest string by compareTo. Equal
            // strings keep the first one found.
            for ((key, value) in editor.asMap()) {
              if (value is Set<*>) {
                val migrations = value
                for (element in migrations) {
                  val element2 = element as String
                  if (minValue != null && minValue.compareTo(element2) <= 0) {
                    continue
                  }
                  minKey = (key as PrefKey).name
                  minValue = element2
                  completedMigrations = migrations
                }
              }
            }
            val completedMigrations2 = HashSet(completedMigrations)
            completedMigrations2.remove(minValue)
            // The name of the key that held the smallest string is turned back into a string-set
            // key, so the shortened set goes back under that same key.
            val key = PrefKeys.stringSetKey(minKey)
            editor.putSet(key, completedMigrations2)
            // The count is re-read inside the lock and lowered by one to match the evicted entry.
            currentTagCount = storedCurrentTagCount - 1L
            editor.put(attachListLifecycle.tagCountKey, currentTagCount)
          }
        }
        val completedMigrations = HashSet(AppHelpers.getOrDefault(editor, migrationId, HashSet<String>()) as Collection<*>)
        completedMigrations.add(tagName)
        editor.putSet(migrationId, completedMigrations)
        // The stored count is currentTagCount plus one. From 29, eviction lowers it to 28 and this
        // writes 29. Without eviction, 5 becomes 6.
        editor.put(attachListLifecycle.tagCountKey, currentTagCount + 1L)
        // The last tag is recorded so that a repeat of this tag takes the first branch.
        editor.put(attachListLifecycle.lastTagKey, tagName)
      }
      null
    }

    // Registers one keyed lazy item per available audio. Keys and content types are looked up from
    // the same list per index, and rows are drawn by FilterRowComposable kind 1.
    18 -> run {
      val availableAudios = captured1 as List<*>
      val selectedAudios = captured2 as Set<*>
      val onToggle = captured3 as Function1<*, *>
      val audioName = captured4 as MutableState<*>
      val list = p1 as LazyListScope
      val keyOf = ListKeyLambda(16)
      val size = availableAudios.size
      list.items(
        size,
        key = DispatchLambda(23, keyOf, availableAudios) as (Int) -> Any,
        contentType = ListItemGetter(availableAudios, 20) as (Int) -> Any?,
        itemContent = composableLambdaInstance(802480018, true, FilterRowComposable(availableAudios, selectedAudios, onToggle, audioName, 1))
          as @Composable LazyItemScope.(Int) -> Unit,
      )
      Unit
    }

    // Effect body: on entering composition it marks the player as playing and no longer loading,
    // and returns a dispose result that holds the player id and instance.
    19 -> run {
      val isPlaying = captured1 as MutableState<Boolean>
      val isLoading = captured2 as MutableState<Boolean>
      val playerId = captured3 as String
      val playerInstance = captured4 as ExoPlayer
      p1 as DisposableEffectScope
      isPlaying.value = true
      isLoading.value = false
      PlayerDisposeResult(playerId, playerInstance)
    }

    // Registers one grid cell per order-status item, drawn by FragmentLambda kind 3 with the
    // captured analytics, handler and god state.
    20 -> run {
      val orderStatus = captured1 as OrderStatusTrackerItemV0
      val orderEngagementAnalytics = captured2 as PujaUiUtils
      val authHandler = captured3 as DeeplinkHandler
      val godState = captured4 as MutableState<*>
      val lazyGrid = p1 as LazyGridScope

      val dismiss = orderStatus.items
      val godId = dismiss.size

      val godStateId = FragmentLambda(3, orderStatus, orderEngagementAnalytics, authHandler, godState)

      lazyGrid.items(
        count = godId,
        itemContent = composableLambdaInstance(-2106273512, true, godStateId) as @Composable LazyGridItemScope.(Int) -> Unit,
      )
      Unit
    }

    // Fling frame callback: it dispatches the new delta to the scroll and stops the fling when the
    // scroll cannot take it all or when consumeDelta says so.
    21 -> run {
      val accumulatedDelta = captured1 as Ref.FloatRef
      val flingDecay = captured2 as ScrollDispatcher
      val decayAnimationSpec = captured3 as ScrollTarget
      val consumeDelta = captured4 as ScrollDeltaConsumer
      val anim = p1 as AnimationFrameScope
      // The new delta is the animation value minus what was already applied. A value of 120 with
      // 100 accumulated gives 20.
      val velocity = (anim.valueState.value as Number).toFloat() - accumulatedDelta.element
      if (!ScrollMath.isNegligible(velocity)) {
        // Stop when the scroll could not take the whole delta.
        if (!ScrollMath.isNegligible(velocity - flingDecay.dispatchScroll(decayAnimationSpec, velocity))) {
          anim.cancelAnimation()
          return@run Unit
        }
        // The accumulated value only advances once the delta is fully consumed, and a cancelled
        // frame returns before this.
        accumulatedDelta.element += velocity
      }
      // consumeDelta sees the running total and can end the animation by returning true.
      if (consumeDelta.invoke(accumulatedDelta.element) as Boolean) {
        anim.cancelAnimation()
      }
      Unit
    }

    // Effect body: it attaches a wallpaper lifecycle observer and returns a DisposeAction carrying
    // the same owner and observer instance.
    22 -> run {
      val lifecycleOwner = captured1 as LifecycleOwner
      val nativeAdState = captured2 as MutableState<*>
      val wallpaperViewModel = captured3 as WallpaperViewModel
      val adView = captured4 as MutableState<*>
      p1 as DisposableEffectScope
      val it2 = WallpaperLifecycleObserver(nativeAdState, wallpaperViewModel, adView, 2)
      lifecycleOwner.lifecycle.addObserver(it2)
      DisposeAction(18, lifecycleOwner, it2)
    }

    23 -> run {
      // Registers one lazy-row item per wallpaper in the section, drawn by FragmentLambda kind 4.
      val wallpaperGridComposable = captured1 as WallpaperGridSection
      val peopleList = captured2 as PlayerPager
      val authHandler = captured3 as DeeplinkHandler
      val onSectionViewAllClick = captured4 as SectionClickHandler
      val lazyRow = p1 as LazyListScope
      val godList = wallpaperGridComposable.wallpapers

      lazyRow.items(
        godList.size,
        itemContent = composableLambdaInstance(
          465381504, true,
          FragmentLambda(4, wallpaperGridComposable, peopleList, authHandler, onSectionViewAllClick),
        ) as @Composable LazyItemScope.(Int) -> Unit,
      )
      Unit
    }

    // Fills the analytics map for a wallpaper apply result.
    24 -> run {
      val wallpaperAction = captured1 as Action
      val analyticsInfo = captured2 as WallpaperAnalyticsInfo
      val applyFailureReason = captured3 as String?
      val applyTarget = captured4 as String
      val applyAnalytics = p1 as MutableMap<Any?, Any?>
      applyAnalytics.put(EventProperty.ACTION_TYPE, wallpaperAction.value)
      applyAnalytics.put(EventProperty.ELEMENT_TYPE, "server_callback")
      applyAnalytics.put(EventProperty.ELEMENT_NAME, "Apply_wallpaper")
      applyAnalytics.put(EventProperty.ELEMENT_POSITION, "NA")
      applyAnalytics.put(EventProperty.SECTION_NAME, "Action_bar")
      applyAnalytics.put(EventProperty.SECTION_POSITION, "NA")
      val id = analyticsInfo.wallpaperId
      val tagType = analyticsInfo.tagDetails
      // The wallpaper id and tag details are written only when not blank, so blank values leave
      // the keys absent.
      if (!id.isBlank()) {
        applyAnalytics.put(EventProperty.WALLPAPER_ID, analyticsInfo.wallpaperId)
      }
      // A null failure reason means success with reason "NA". For example, "network" gives status
      // "failed" with reason "network".
      val isSuccess = if (applyFailureReason == null) "success" else "failed"
      applyAnalytics.put(EventProperty.APPLY_STATUS, isSuccess)
      val reason = if (applyFailureReason == null) "NA" else applyFailureReason
      applyAnalytics.put(EventProperty.FAILURE_REASON, reason)
      if (!tagType.isBlank()) {
        applyAnalytics.put(EventProperty.TAG_DETAILS, tagType)
      }
      applyAnalytics.put(EventProperty.APPLY_TARGET, applyTarget)
      Unit
    }

    // Fills the analytics map for a page-load impression.
    25 -> {
      val analyticsInfo = captured1 as WallpaperAnalyticsInfo
      val loadTimeMs = captured2 as Long?
      val analyticsTracker = captured3 as AnalyticsTracker
      val entrySource = captured4 as String
      val action = p1 as MutableMap<Any?, Any?>

      action.put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
      action.put(EventProperty.ELEMENT_TYPE, "Page_load")
      action.put(EventProperty.ELEMENT_NAME, analyticsInfo.pageName)
      action.put(EventProperty.ELEMENT_POSITION, "NA")
      action.put(EventProperty.SECTION_NAME, "Page")
      action.put(EventProperty.SECTION_POSITION, "NA")
      // The load time key is added only when a time was measured.
      loadTimeMs?.let {
        action.put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs)
      }
      // Screen and content properties from the tracker go in after the fixed fields, and the entry
      // source is written last.
      analyticsTracker.putScreenProperties(action, analyticsInfo)
      analyticsTracker.putContentProperties(action, analyticsInfo)
      action.put(EventProperty.ENTRY_SOURCE, entrySource)
      Unit
    }

    // Language picker handler: the argument is an index into languages and must be in range.
    26 -> run {
      val languages = captured1 as List<LanguageItem>
      val languageManager = captured2 as LanguageManager
      val selectedLanguageCode = captured3 as MutableState<String>
      val selectedAndroidValue = captured4 as MutableState<String>
      val item = languages[p1 as Int]
      // Items marked coming_soon are ignored entirely, so nothing is saved or changed.
      val isComingSoon = item.status == "coming_soon"
      var androidValue = item.androidValue
      val code = item.code
      if (!isComingSoon) {
        selectedLanguageCode.value = code

        // Both preferences store the item's own values. When preferences() is null, nothing is
        // saved, but the in-memory selection still changes.
        LanguageManager.preferences()?.edit()?.putString("selected_content_language", code)?.apply()
        LanguageManager.preferences()?.edit()?.putString("selected_content_language_android_value", androidValue)?.apply()

        val currentCode = selectedAndroidValue.value
        // If the English code is already the Android value, the app language stays English even
        // though the content language changes. The saved preference still holds the item's value.
        if (currentCode == AppLanguage.ENGLISH.code) {
          androidValue = AppLanguage.ENGLISH.code
        }

        selectedAndroidValue.value = androidValue
        languageManager.setAndroidLanguage(androidValue)
      }
      Unit
    }

    // Story CTA click handler: it finds the story the deeplink points to, tracks the click and
    // selects that story.
    27 -> {
      val stories = captured1 as ArrayList<StoryUiItem>
      val cam = captured2 as StoryAnalytics
      val scope = captured3 as StoryUiItem?
      val selectedStoryIndex = captured4 as MutableState<Int>
      val item = p1 as ExploreItem
      val tappedIdx = ContentUtils.indexOfTypeOrBase(ContentUtils.extractStoryParam(item.deeplink), stories)
      // A negative index means no matching story, so the selection stays unchanged and the item's
      // own title is tracked.
      val tappedIdx1 = tappedIdx.takeIf { it >= 0 }
      val index = (selectedStoryIndex.value as Number).toInt()
      val storyUiItem = tappedIdx1?.let { stories[it] }
      var title = item.title
      val deeplink = item.deeplink

      if (storyUiItem != null) {
        // A matched story's content title replaces the item title when it has one.
        StoryDetailsBuilder.contentTitle(storyUiItem)?.let { title = it }
      }
      // The tracked index is the selection before this click changes it.
      cam.trackStoryClick(scope, index, "CTA", title, "cta", deeplink)
      tappedIdx1?.let {
        selectedStoryIndex.value = it
      }
      Unit
    }

    // Measures one line and records its total size along the main axis.
    28 -> run {
      val frameDurations = captured1 as ArrayList<Int>?
      val completedPagesCount = captured2 as Ref.IntRef
      val pageConfigs = captured3 as List<*>
      val state = captured4 as GridMeasureState
      val line = p1 as MeasuredLine
      // A line without placeables counts as size 0, so 0 is still recorded.
      val pageSize = line.placeables?.count() ?: 0

      var totalFrameDuration = 0
      for (pageIndex in 0 until pageSize) {
        // Sizes are packed as (width shl 32) or height.
        val currentPageSize = if (state.orientation == Orientation.Vertical) {
          (line.placeables?.sizeAt(pageIndex) ?: 0L) and 0xFFFFFFFFL
        } else {
          (line.placeables?.sizeAt(pageIndex) ?: 0L) shr 32
        }
        totalFrameDuration += currentPageSize.toInt()
      }
      // A total is appended only when a list was supplied.
      frameDurations?.add(totalFrameDuration)
      // The completed count goes up by one per line and stops changing once it equals the number
      // of page configs.
      if (completedPagesCount.element != pageConfigs.size) {
        completedPagesCount.element += 1
      }
      Unit
    }

    else -> run {
      // Default branch for any unmatched kind: a banner row with one item per banner, where null
      // items give an empty row.
      val data = captured1 as BannerSection
      val book = captured2 as BannerStyle
      val key = captured3 as BannerStyle
      val onBannerClick = captured4 as Function2<*, *, *>
      val lazyRow = p1 as LazyListScope
      val item = data.items
      val size = item?.size ?: 0
      val godBanner = FragmentLambda(7, data, book, key, onBannerClick)
      lazyRow.items(
        size,
        itemContent = composableLambdaInstance(-2045128200, true, godBanner) as @Composable LazyItemScope.(Int) -> Unit,
      )
      Unit
    }
  }
}
