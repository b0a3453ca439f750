/*
 * Runs a one-shot analytics step as a function of a CoroutineScope and a Continuation, in one of
 * two modes fixed by the constructor that built it. Both constructors write into the same slots,
 * and create and invokeSuspend cast those slots back to the types of the matching constructor, so
 * the slot assignments and the casts must change together. invoke builds a fresh instance through
 * create and runs its body with a successful Unit result. Mode 0 sends one name-form page
 * impression, guarded by a shown flag. Mode 1 sends a wallpaper listing impression whenever the
 * current page value differs from the last recorded one, then records it.
 */
package app.cart

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a one-off page impression; [kind] 0 is the pitru name form,
 * 1 is the wallpaper listing whenever its page changes.
 */
class ImpressionTrackingJob : a80.h, (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Only the first constructor sets 0 and only the second sets 1. create and invokeSuspend treat
     * any value other than 0 as mode 1.
     */
    private val kind: Int
    private val enabled: Boolean
    /**
     * Held as Any? because it is a TeltazaTracker in mode 0 and a WallpaperTracker in mode 1. It
     * is cast back on each use.
     */
    private val tracker: Any?
    private val category: String
    /**
     * Holds a ScreenName in mode 0 and the last-page holder in mode 1.
     */
    private val screenOrLastPage: Any?
    private val entrySource: String
    /**
     * Holds a Boolean shown flag in mode 0. In mode 1 it holds a q80.u_2, whose field a is what
     * the duration is built from.
     */
    private val shownOrDurationState: r2.z0_2<Any?>
    private val sectionsOrCurrentPage: r2.d3_2<Any?>
    private val itemsOrContentState: r2.d3_2<Any?>

    constructor(
        enabled: Boolean,
        tracker: app.analytics2.TeltazaTracker,
        category: String,
        screen: ScreenName,
        entrySource: String,
        isShownState: r2.z0_2<Any?>,
        sectionsState: r2.d3_2<Any?>,
        itemsState: r2.d3_2<Any?>,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 0
        this.enabled = enabled
        this.tracker = tracker
        this.category = category
        // In mode 0 the screen goes into the slot that mode 1 uses for the last page, so only kind
        // keeps the two readings apart.
        screenOrLastPage = screen
        this.entrySource = entrySource
        shownOrDurationState = isShownState
        sectionsOrCurrentPage = sectionsState
        itemsOrContentState = itemsState
    }

    constructor(
        enabled: Boolean,
        tracker: app.analytics5.WallpaperTracker,
        category: String,
        entrySource: String,
        lastPage: r2.y0_2,
        currentPage: r2.y0_2,
        durationState: r2.z0_2<Any?>,
        contentState: r2.z0_2<Any?>,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 1
        this.enabled = enabled
        this.tracker = tracker
        this.category = category
        this.entrySource = entrySource
        // The page holders fill the screen and sections slots, so the mode 0 casts would fail on
        // an instance built here.
        screenOrLastPage = lastPage
        sectionsOrCurrentPage = currentPage
        shownOrDurationState = durationState
        itemsOrContentState = contentState
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> {
                val teltazaTracker = tracker as app.analytics2.TeltazaTracker
                val screen = screenOrLastPage as ScreenName
                return ImpressionTrackingJob(enabled, teltazaTracker, category, screen, entrySource, shownOrDurationState,
                    sectionsOrCurrentPage, itemsOrContentState, completion as Continuation<Any?>)
            }
            else -> {
                val wallpaperTracker = tracker as app.analytics5.WallpaperTracker
                val lastPage = screenOrLastPage as r2.y0_2
                val currentPage = sectionsOrCurrentPage as r2.y0_2
                val contentState = itemsOrContentState as r2.z0_2<Any?>
                return ImpressionTrackingJob(enabled, wallpaperTracker, category, entrySource, lastPage, currentPage,
                    shownOrDurationState, contentState, completion as Continuation<Any?>)
            }
        }
    }

    /**
     * Because the state holders are shared by reference, a flag or last page written by one run is
     * seen by the next run.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        when (kind) {
            0 -> return (create(scope, continuation) as ImpressionTrackingJob).invokeSuspend(Result.success(Unit))
            else -> return (create(scope, continuation) as ImpressionTrackingJob).invokeSuspend(Result.success(Unit))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                gb0.c_2.N(result)
                // The flag is set before tracking, so a second run that shares the same holder
                // sends nothing. For example, a first run reads false, sets true and sends; a
                // later run reads true and returns Unit. When disabled, the flag stays false.
                if (enabled && !(shownOrDurationState.value as Boolean)) {
                    shownOrDurationState.value = true
                    val teltazaTracker = tracker as app.analytics2.TeltazaTracker
                    val screen = screenOrLastPage as ScreenName
                    // Filters and sections both read the same sections map; the sections also take
                    // the selected items derived from itemsOrContentState.
                    val filters = NameFormMeta.filters(sectionsOrCurrentPage.value as Map<*, *>)
                    val sections = NameFormMeta.sections(
                        sectionsOrCurrentPage.value as Map<*, *>,
                        NameFormMeta.selectedItems(itemsOrContentState)
                    )
                    teltazaTracker.trackImpression(category, screen, entrySource, filters, sections, "Page", "Pitru_Name_form")
                }
                return Unit
            }
            else -> {
                // These casts run before the result is passed on and before the enabled check.
                val contentState = itemsOrContentState as r2.z0_2<Any?>
                val currentPage = sectionsOrCurrentPage as r2.y0_2
                val lastPage = screenOrLastPage as r2.y0_2
                gb0.c_2.N(result)
                // When disabled, lastPage is neither compared nor updated, so the first enabled
                // run after that compares against whatever value it still holds.
                if (enabled) {
                    val spacing = wallpaper.WallpaperDimens.gridSpacing
                    val last = lastPage as r2.f1_2
                    val lastValue = last.h()
                    val current = currentPage as r2.f1_2
                    // Report only when the visible page differs from the last reported one
                    if (lastValue != current.h()) {
                        // Passes the current page's value to last, so the next run on the same
                        // page finds them equal and sends nothing. For example, last 2 and current
                        // 3 sends once; a second run at 3 sends nothing.
                        last.i(current.h())
                        val wallpaperTracker = tracker as app.analytics5.WallpaperTracker
                        val duration = q80.f_2.e(q80.u_2.c((shownOrDurationState.value as q80.u_2).a))
                        // The top-level count and the sum over sections are sent separately. For
                        // example, 10 wallpapers plus sections holding 4 and 6 give 10 and 10.
                        val wallpaperCount = (contentState.value as app.wallpaper2.WallpaperContent).wallpapers.size
                        var sectionWallpaperCount = 0
                        for (section in (contentState.value as app.wallpaper2.WallpaperContent).sections) {
                            sectionWallpaperCount += (section as app.wallpaper.network.WallpaperSection).wallpapers.size
                        }
                        // The screen, widget and action are fixed; only the properties built from
                        // duration, counts, category and source vary.
                        wallpaperTracker.track(ScreenName.WALLPAPER_L1, Widget.PAGE, Action.IMPRESSION,
                            px.a_2(duration, wallpaperTracker, category, wallpaperCount, sectionWallpaperCount, entrySource))
                        return Unit
                    }
                }
                return Unit
            }
        }
    }
}
