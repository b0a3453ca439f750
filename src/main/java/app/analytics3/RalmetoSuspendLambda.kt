/*
 * Implements one coroutine class whose kind field picks among five bodies, all sharing startTime,
 * subject and arg. invoke asks create for a fresh instance of the same kind and runs its
 * invokeSuspend once with a successful Unit result. No body suspends, so each finishes inside that
 * call and returns Unit. Kind 0 sends the Ralmeto listing impression once and kind 1 the
 * popular-songs alarm impression. Kind 2 logs a tooltip impression, kind 3 saves or clears the
 * music queue, and the last kind writes two values through its subject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.analytics3

import analytics.mandir.OnboardingAnalytics
import androidx.compose.runtime.MutableState
import app.flow4.AlarmAnalytics
import app.alarm.ui.AlarmLambdas
import app.music.player.MusicQueueSnapshot
import app.music.player.PlaybackController
import app.music.player.QueuePersistence
import app.analytics4.PreviousScreenTracker
import speedtest.SpeedTestManager
import app.theme.ChipColors
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Clock

/** Coroutine body shared by several effects; [kind] selects the one that runs. */
internal class RalmetoSuspendLambda(
    private val startTime: Long,
    tracker: Any?,
    shownFlag: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
): SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * A var because the last kind's create replaces it on the new instance with the value passed
     * in, which then becomes the object written to.
     */
    private var subject: Any? = tracker
    /**
     * The second input per kind, as the casts below require: a MutableState for kinds 0 and 1,
     * ChipColors for 2, a PlaybackController for 3 and a String for the last kind.
     */
    private val arg: Any? = shownFlag

    /**
     * Builds the last kind: zone becomes arg, subject starts null and kind is fixed at 4.
     */
    constructor(startTime: Long, zone: String, continuation: Continuation<*>?): this(startTime, null, zone, continuation, 4)

    /**
     * The arity of 2 matches the SuspendLambda(2, ...) base, with p1 as receiver and p2 as
     * completion. Kinds 0 to 3 expect a CoroutineScope receiver; any other kind expects a v6.a_2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as RalmetoSuspendLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as RalmetoSuspendLambda).invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as RalmetoSuspendLambda).invokeSuspend(Result.success(Unit))
            3 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as RalmetoSuspendLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as v6.a_2, p2 as Continuation<*>) as RalmetoSuspendLambda).invokeSuspend(Result.success(Unit))
        }

    /**
     * Kinds 0 to 3 copy startTime, subject and arg into a new instance with the given completion,
     * ignoring value, and their casts check the expected types. The last kind instead stores value
     * as the new instance's subject.
     */
    override fun create(value: Any?, completion: Continuation<*>): RalmetoSuspendLambda =
        when (kind) {
            0 -> RalmetoSuspendLambda(startTime, subject as PreviousScreenTracker, arg as MutableState<*>, completion, 0)
            1 -> RalmetoSuspendLambda(startTime, subject as AlarmAnalytics, arg as MutableState<*>, completion, 1)
            2 -> RalmetoSuspendLambda(startTime, subject as OnboardingAnalytics, arg as ChipColors, completion, 2)
            3 -> RalmetoSuspendLambda(startTime, subject as List<*>, arg as PlaybackController, completion, 3)
            else -> {
                val ce = arg as String
                val cont = RalmetoSuspendLambda(startTime, ce, completion)
                cont.subject = value
                cont
            }
        }

    /**
     * Each branch calls getOrThrow, so a failed resume result is rethrown before any tracking or
     * writing happens.
     */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        val startTime = startTime
        val arg = arg
        when (kind) {
            0 -> {
                value.getOrThrow()
                // The same once-only guard as the listing screen's inline effect; flipping the
                // shared state to true stops repeat impressions.
                val shownFlag = arg as MutableState<Boolean>
                if (!shownFlag.value) {
                    // For example, startTime 5000 and a current time of 5320 report a page load
                    // time of "320".
                    val loadTimeMs = Clock.System.now().toEpochMilliseconds() - startTime
                    val city = ""
                    val state = ""
                    val action = Action.IMPRESSION
                    (subject as PreviousScreenTracker).tracker.sendScreenView(ScreenName.RALMETO, Widget.LISTING_PAGE, action,
                            buildMap {
                                put(EventProperty.ACTION_TYPE, action.value)
                                put(EventProperty.ELEMENT_TYPE, "Page")
                                put(EventProperty.ELEMENT_NAME, "Ralmeto")
                                put(EventProperty.CURRENT_SCREEN, "Ralmeto_listing")
                                put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
                                if (!city.isBlank()) {
                                    put(EventProperty.CITY_NAME, city)
                                }
                                if (!state.isBlank()) {
                                    put(EventProperty.STATE, state)
                                }
                            },
                        )
                    shownFlag.value = true
                }
                return Unit
            }
            1 -> {
                value.getOrThrow()
                val songs = arg as MutableState<List<*>>
                // An empty song list sends no event at all.
                if (!songs.value.isEmpty()) {
                    val loadTimeMs = Clock.System.now().toEpochMilliseconds() - startTime
                    // Only the first five songs are listed, each mapped through AlarmLambdas(22)
                    // and joined with "; ". With 8 songs, song_count is 8 but five entries appear.
                    val visibleSongs = songs.value.take(5).joinToString("; ", transform = AlarmLambdas(22))
                    val elementDetails: String? = "song_count: " + songs.value.size + ", visible_songs: " + visibleSongs
                    val alarmAnalytics = subject as AlarmAnalytics
                    val songCount = songs.value.size
                    val action = Action.IMPRESSION
                    alarmAnalytics.tracker.sendScreenView(ScreenName.ALARM, Widget.POPULARS, action,
                        buildMap {
                            put(EventProperty.ACTION_TYPE, action.value)
                            put(EventProperty.ELEMENT_TYPE, "page")
                            put(EventProperty.ELEMENT_NAME, "Famous_music_for_alarms")
                            put(EventProperty.SECTION_NAME, "Page")
                            put(EventProperty.CURRENT_SCREEN, "Popular_songs")
                            put(EventProperty.SONG_COUNT, songCount.toString())
                            if (elementDetails != null) {
                                put(EventProperty.ELEMENT_DETAILS, elementDetails)
                            }
                            put(EventProperty.PAGE_LOAD_TIME_MS, loadTimeMs.toString())
                            // PREVIOUS_SCREEN is added only when the analytics object's
                            // previousScreen is non-null.
                            val previousScreen = alarmAnalytics.previousScreen
                            if (previousScreen != null) {
                                put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                            }
                        },
                    )
                }
                return Unit
            }
            2 -> {
                value.getOrThrow()
                val onboardingAnalytics = subject as OnboardingAnalytics
                val chipColors = arg as ChipColors
                // Logs the chip's label and the background's text form; shownAt and dismissedAt
                // are both derived from startTime by the same q80 call chain.
                onboardingAnalytics.logTooltipImpression(chipColors.chip.label,
                    chipColors.background.toString(),
                    shownAt = q80.f_2.e(q80.u_2.c(startTime)),
                    dismissedAt = q80.f_2.e(q80.u_2.c(startTime)),
                )
                return Unit
            }
            3 -> {
                // The context is read from the controller before the result check, so a bad arg
                // cast fails first.
                val context = (arg as PlaybackController).context
                value.getOrThrow()
                val songQueue = subject as List<*>
                // An empty queue clears persisted state through QueuePersistence. Otherwise, a
                // snapshot of startTime and the queue is encoded with QueuePersistence's json and
                // written to music_queue.json in the app's files directory.
                if (songQueue.isEmpty()) {
                    QueuePersistence.clearQueue(context, startTime)
                } else {
                    // runCatching drops any encoding or write failure, so the coroutine still
                    // returns Unit after a failed save.
                    runCatching {
                        File(context.filesDir, "music_queue.json").writeText(
                            QueuePersistence.json.encodeToString(MusicQueueSnapshot.serializer(),
                                MusicQueueSnapshot(startTime, songQueue)),)
                    }
                }
                return Unit
            }
            else -> {
                val preferences = subject as v6.a_2
                value.getOrThrow()
                // The tier key receives arg, which is the zone from the secondary constructor; the
                // bps key receives startTime as text.
                preferences.e(SpeedTestManager.TIER_KEY, arg as String)
                preferences.e(SpeedTestManager.BPS_KEY, startTime.toString())
                return Unit
            }
        }
    }
}
