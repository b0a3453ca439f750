/*
 * Reports that a screen was left, as the cleanup result of a Compose DisposableEffect: dispose
 * sends one exit event when the effect is disposed. Each public constructor fixes caseId and
 * stores its typed arguments in untyped slots, and dispose casts them back by the same caseId.
 * Case 0 builds a property map for the music player and sends it through the tracker's
 * CamAnalyticsTracker. Case 1 passes the task's fields to TaskAnalytics.trackExit.
 */
package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlinx.datetime.Clock
import app.flow4.MusicPlayerTracker
import playback.PlayerProgress
import app.music.player.MusicPlaybackState
import taskanalytics.TaskAnalytics
import tasks.TaskState
import analytics4.CamAnalyticsTracker

// Case 0 reports leaving the music player, case 1 reports leaving a task screen.
class ScreenExitTracker private constructor(
    private val caseId: Int,
    private val referrer: String?,
    private val startTimeMillis: Long,
    private val exitFlag: MutableState<*>,
    private val analyticsSink: Any?,
    private val screenInfo: Any?,
    private val playerStateHolder: Any?
): DisposableEffectResult {

    /**
     * Task-screen form: playerStateHolder is a plain String passed through to trackExit, and
     * exitFlag holds the exit type as text.
     */
    constructor(
        analyticsSink: TaskAnalytics,
        screenInfo: TaskState,
        referrer: String,
        playerStateHolder: String,
        startTimeMillis: Long,
        exitFlag: MutableState<String>
    ) : this(1, referrer, startTimeMillis, exitFlag, analyticsSink, screenInfo, playerStateHolder)

    /**
     * Music-player form: exitFlag true means the user went back, and playerStateHolder is read for
     * the song that is playing at dispose time.
     */
    constructor(
        analyticsSink: PlayerProgress,
        screenInfo: MusicPlayerTracker,
        referrer: String,
        startTimeMillis: Long,
        playerStateHolder: State<MusicPlaybackState>,
        exitFlag: MutableState<Boolean>
    ) : this(0, referrer, startTimeMillis, exitFlag, analyticsSink, screenInfo, playerStateHolder)

    /**
     * Every value is read at dispose time, so the song, playback position and elapsed time are
     * those at the moment the screen leaves composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun dispose() =
        when (caseId) {
            0 -> {
                val playerTracker = screenInfo as MusicPlayerTracker
                val song = (playerStateHolder as State<MusicPlaybackState>).value.currentSong
                val elapsedMs = (analyticsSink as PlayerProgress).currentPosition()
                // Null when no song is current; in that case no element details are added to the
                // map below.
                val songEvent = song?.let { playerTracker.buildSongDetails(it, elapsedMs, referrer) }

                // Wall-clock milliseconds since startTimeMillis; a start of 1000 and a now of 4500
                // give 3500, which is sent as "3500".
                val elapsedReal = Clock.System.now().toEpochMilliseconds() - startTimeMillis
                val exitType = if (exitFlag.value as Boolean) "back" else "new_screen"
                val action = Action.EXIT

                // Keys are Any because EventProperty and ScreenProperty constants share one map,
                // and every value is a string.
                val properties = buildMap<Any, String> {
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_TYPE, "Page_Load")
                    put(EventProperty.ELEMENT_NAME, "Music_player")
                    put(EventProperty.SECTION_NAME, "Page")
                    put(EventProperty.CURRENT_SCREEN, "Music_player")
                    // The previous screen is added only when the tracker knows one.
                    val previousScreen = playerTracker.previousScreen
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    if (songEvent != null) {
                        put(EventProperty.ELEMENT_DETAILS, songEvent)
                    }
                    put(EventProperty.EXIT_TYPE, exitType)
                    put(EventProperty.TIME_SPENT_ON_PAGE, elapsedReal.toString())
                    // Carries the same elapsed value as the time-spent entry above.
                    put(EventProperty.PAGE_LOAD_TIME_MS, elapsedReal.toString())
                }
                (playerTracker.tracker as CamAnalyticsTracker).trackEvent(
                    ScreenName.MUSIC_PLAYER,
                    Widget.PAGE,
                    action,
                    properties
                )
            }
            else -> {
                // Position is sent as text, and the two time arguments are both computed from
                // startTimeMillis by the same call chain.
                val taskState = screenInfo as TaskState
                (analyticsSink as TaskAnalytics).trackExit(
                    taskState.content.id,
                    taskState.position.toString(),
                    referrer,
                    playerStateHolder as String,
                    q80.f_2.e(q80.u_2.c(startTimeMillis)),
                    q80.f_2.e(q80.u_2.c(startTimeMillis)),
                    exitFlag.value as String
                )
            }
        }
}
