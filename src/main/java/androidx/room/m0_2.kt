/*
 * Runs one of eleven unrelated coroutine bodies, chosen by caseId, inside a single two-argument
 * suspend lambda whose captured values sit in the fields subject, flag and extra. invoke calls
 * create, which builds a fresh instance with the same caseId and copies those fields across; it
 * then runs invokeSuspend(Unit) on that copy. invokeSuspend casts the fields to whatever the
 * chosen case expects, so each caseId must be paired with matching field types when the lambda is
 * built. Every path that finishes returns Unit; case 8 loops until the coroutine ends.
 */
package androidx.room

import kotlin.coroutines.jvm.internal.SuspendLambda
import app.inapp.support.CommonHelpers
import app.lastviewed.CartSuspendLambda
import app.music.model.MusicSong
import app.player.RingtoneViewModel
import app.player2.PlayerController
import app.preferences.AppPreferences
import app.reels.ui.PlayerAnalytics
import app.timer.ElapsedTimer
import app.ui.SuspendTask3
import app.ui3.setStateFlag
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import mandir.GodViewModel
import mandir.TaskGodViewModel
import wallpaper2.WallpaperIdSetUpdate
import wallpaper2.WallpaperPrefs

// Several coroutine bodies share this class; caseId selects the one that runs.
class m0_2 private constructor(
    val caseId: Int,
    completion: Continuation<Any?>?,
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Holds the main captured object; cases 5, 9 and 10 leave it unset.
     */
    var subject: Any? = null
    var flag: Boolean = false
    /**
     * Holds the second captured value; case 5's create overwrites it with the value argument of
     * create.
     */
    var extra: Any? = null

    constructor(
        extra: androidx.lifecycle.i1_2,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : this(caseId, completion) {
        this.extra = extra
    }

    /**
     * The order of parameters decides where the Boolean lands; create uses this form for cases 2
     * and 3.
     */
    constructor(
        subject: Any?,
        extra: Any?,
        flag: Boolean,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : this(caseId, completion) {
        this.subject = subject
        this.extra = extra
        this.flag = flag
    }

    /**
     * create uses this form for cases 0, 6 and 7.
     */
    constructor(
        subject: Any?,
        flag: Boolean,
        extra: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : this(caseId, completion) {
        this.subject = subject
        this.flag = flag
        this.extra = extra
    }

    constructor(
        subject: AppPreferences,
        extra: r2.z0_2,
        completion: Continuation<Any?>?,
    ) : this(4, completion) {
        this.subject = subject
        this.extra = extra
    }

    constructor(
        flag: Boolean,
        completion: Continuation<Any?>?,
    ) : this(5, completion) {
        this.flag = flag
    }

    /**
     * create uses this form for cases 1 and 8.
     */
    constructor(
        flag: Boolean,
        subject: Any?,
        extra: Any?,
        completion: Continuation<Any?>?,
        caseId: Int,
    ) : this(caseId, completion) {
        this.flag = flag
        this.subject = subject
        this.extra = extra
    }

    /**
     * Each branch must call the constructor whose parameter order matches how its case reads the
     * fields, or the casts in invokeSuspend fail.
     */
    override fun create(value: Any?, completion: Continuation<Any?>) =
        when (caseId) {
            0 ->
                m0_2(subject, flag, extra, completion, 0)

            1 ->
                m0_2(flag, subject, extra, completion, 1)

            2 ->
                m0_2(subject, extra, flag, completion, 2)

            3 ->
                m0_2(subject, extra, flag, completion, 3)

            4 ->
                m0_2(subject as AppPreferences, extra as r2.z0_2, completion)

            // The value passed to create, which is invoke's first argument, becomes extra, so case
            // 5 writes into the receiver it is invoked with.
            5 ->
                m0_2(flag, completion).apply { this.extra = value }

            6 ->
                m0_2(subject, flag, extra, completion, 6)

            7 ->
                m0_2(subject, flag, extra, completion, 7)

            8 ->
                m0_2(flag, subject, extra, completion, 8)

            // Cases 9 and 10 carry only extra, so subject and flag keep their defaults.
            9 ->
                m0_2(extra as TaskGodViewModel, completion, 9)

            else ->
                m0_2(extra as GodViewModel, completion, 10)
        }

    override fun invoke(p1: Any?, p2: Any?) =
        when (caseId) {
            // Only case 5 expects an r2.s1_2 as its first argument; every other case expects a
            // CoroutineScope.
            5 ->
                create(p1 as r2.s1_2, p2 as Continuation<Any?>).invokeSuspend(
                    Unit,
                )

            else ->
                create(p1 as CoroutineScope, p2 as Continuation<Any?>).invokeSuspend(Unit)
        }

    override fun invokeSuspend(result: Any?): Any? {
        val timer: ElapsedTimer
        when (caseId) {
            0 -> {
                val database = subject as n0_2
                val connectionManager = database.connectionManager
                // Hands false and a SuspendTask3 built from the database, the flag and the table
                // names to connectionManager.f.I.
                connectionManager.f.I(
                    false,
                    SuspendTask3(
                        database,
                        flag,
                        extra as Array<String>,
                        null,
                        1,
                    ),
                )
            }

            1 -> {
                val state = extra as r2.z0_2
                // Acts only when flag is false and the state is true; clearing the state first
                // makes a repeat run a no-op until it is set again.
                if (!flag && (state.value as Boolean)) {
                    state.value = false
                    val listState = subject as t1.w_2
                    t1.w_2.j(listState, 0)
                }
            }

            2 -> {
                val preferences = (subject as RingtoneViewModel).userPreferences
                val songId = (extra as MusicSong).id
                // Writes the flag and the song id through a WallpaperIdSetUpdate; case 7 does the
                // same with a final argument of 0 instead of 1.
                fc.f_2.E(preferences.dataStore, WallpaperIdSetUpdate(flag, songId, null, 1))
            }

            3 -> {
                val fragment = subject as ef.t_2
                // Shows the progress view (0 is View.VISIBLE) for as long as the payload list is
                // being built; 8 (View.GONE) hides it again at the end.
                fragment.payloadBinding.c.visibility = 0
                val payloadType = fragment.j()
                val transaction = extra as HttpTransaction
                val list =
                    x80.d0_2.J(
                        x80.n0_2.a,
                        ef.r_2(payloadType, transaction, flag, fragment, null),
                    ) as List<*>
                // On an empty payload, the message names the response or the request depending on
                // whether fragment.j() is RESPONSE, and the list view is hidden.
                if (list.isEmpty()) {
                    fragment.payloadBinding.a.text =
                        if (fragment.j() == ef.a_2.RESPONSE) {
                            fragment.getString(com.fennevia.R.string.chucker_response_is_empty)
                        } else {
                            fragment.getString(com.fennevia.R.string.chucker_request_is_empty)
                        }
                    fragment.payloadBinding.b.visibility = 0
                    fragment.payloadBinding.d.visibility = 8
                } else {
                    val adapter = fragment.e
                    val listCallback = adapter.a_3
                    val items = adapter.f as ArrayList<Any?>
                    // The old size is read before clear, so the first callback gets the range
                    // being replaced and the second gets the new range; for example, 3 old items
                    // and 5 new ones give f(0, 3) then e(0, 5).
                    val size = items.size
                    items.clear()
                    items.addAll(list)
                    listCallback.f(0, size)
                    listCallback.e(0, items.size)
                    fragment.payloadBinding.b.visibility = 8
                    fragment.payloadBinding.d.visibility = 0
                }
                // Runs in both branches so the options menu reflects the new payload.
                fragment.requireActivity().invalidateOptionsMenu()
                fragment.payloadBinding.c.visibility = 8
            }

            4 -> {
                val state = extra as r2.z0_2
                val preferences = subject as AppPreferences
                // Stops early when the check on dailySessionDateFlow yields true; otherwise the
                // data store is edited and the state stays true between the 500 and 4000
                // millisecond calls.
                if (a90.t_2.r(preferences.dailySessionDateFlow) as Boolean) {
                    return Unit
                } else {
                    val durationCompanion: q80.e_2 = q80.f_2.b
                    x80.d0_2.p(q80.i_2.e(500, q80.j_2.MILLISECONDS))
                    fc.f_2.E(preferences.dataStore, CartSuspendLambda(2, 25, null))
                    setStateFlag(state, true)
                    x80.d0_2.p(q80.i_2.e(4000, q80.j_2.MILLISECONDS))
                    setStateFlag(state, false)
                }
            }

            5 -> {
                val scope = extra as r2.s1_2
                // With flag false the receiver is left untouched.
                if (flag) {
                    val resourceLocal: r2.e3_2 = ec0.z_2.a
                    val path =
                        "composeResources/com.fennevia.common.generated.resources/files/active_music.gif"
                    // use closes the resource stream even if reading throws.
                    val bytes = ec0.c_2.a(path).use { com.bumptech.glide.e_2.M(it) }
                    (scope as r2.u1_2).value = bytes
                }
            }

            6 -> {
                val animatable = subject as j1.d_2
                // A false flag animates to 0.8, a true one back to 1.0.
                val target = if (flag) 1.0f else 0.8f
                val spec = extra as j1.k_2
                j1.d_2.c(animatable, target, spec, null, 12)
            }

            7 -> {
                val dataStore: r6.g = (subject as WallpaperPrefs).dataStore
                fc.f_2.E(dataStore, WallpaperIdSetUpdate(flag, extra as String, null, 0))
            }

            8 -> {
                val player = extra as PlayerController
                if (!flag) {
                    return Unit
                } else {
                    x80.d0_2.p(PlayerAnalytics.debounceDelay)
                    // Each pass reads one sample of the player state and then waits on
                    // debounceDelay before the next.
                    timer = subject as ElapsedTimer
                    // Samples the playback state until the coroutine is cancelled.
                    while (true) {
                        val isPlaying = player.isPlaying().value as Boolean
                        val position = (player.currentPosition.value as Number).toLong()
                        val duration = (player.duration.value as Number).toLong()
                        val buffering = player.isLoading.value as Boolean
                        val hasError = player.playbackError.value as Boolean
                        val now2 = timer.clock().toLong()
                        if (isPlaying) {
                            // Play time grows only while playing, but lastMs moves on every
                            // sample, so paused gaps are never counted; lastMs 1000 and now 1500
                            // while playing adds 500.
                            timer.accumulatedMs += now2 - timer.lastMs
                        }
                        timer.lastMs = now2
                        // Records only the first error, as an offset from startMs.
                        if (hasError && timer.pausedAtMs == null) {
                            timer.pausedAtMs = now2 - timer.startMs
                        }
                        if (duration > 0L) {
                            timer.offsetMs = duration
                            // elapsedMs still holds the previous sample's position here, so a jump
                            // back of more than half the duration counts as a replay; previous
                            // 100000, now 5000, duration 120000 gives 95000 > 60000.
                            if (isPlaying && timer.elapsedMs - position > duration / 2) {
                                timer.tapCount++
                                timer.pauseCount = 100
                            }
                            // The progress mark only rises; position 30000 of 120000 gives 25,
                            // passed through n80.q_2.e with bounds 0 and 100.
                            timer.pauseCount =
                                Math.max(
                                    timer.pauseCount,
                                    n80.q_2.e((position * 100 / duration).toInt(), 0, 100),
                                )
                        }
                        timer.elapsedMs = position
                        val isBad = hasError && buffering
                        val edge = timer.lastEventMs
                        // lastEventMs marks the start of an interval with both an error and
                        // buffering, and tickCount counts such intervals; when the interval ends
                        // its length is added to lastTickMs, so a start of 2000 and an end of 3500
                        // add 1500.
                        if (isBad && edge == null) {
                            timer.lastEventMs = now2
                            timer.tickCount++
                        } else if (!isBad && edge != null) {
                            timer.lastTickMs += now2 - edge
                            timer.lastEventMs = null
                        }
                        x80.d0_2.p(PlayerAnalytics.debounceDelay)
                    }
                }
            }

            9 -> {
                val viewModel = extra as TaskGodViewModel
                val completionTracker = viewModel.taskCompletionTracker
                val preferences = viewModel.preferencesManager
                // Read before the states are filled in; when a reset is due, the tracker is
                // cleared and saved positions are not restored.
                val resetDue = preferences.isMandirResetDue()
                viewModel.pendingDeeplinkState.value = preferences.getGarlandUrl()
                viewModel.thaliAudioUrlState.value = preferences.getThaliUrl()
                viewModel.thaliLitState.value = preferences.isThaliLit()
                viewModel.thaliAnimUrlState.value = preferences.getThaliAnimationUrl()
                if (resetDue) {
                    completionTracker.clear()
                } else {
                    viewModel.savedPositionsState.value = preferences.getGodAvatarPositions()
                    completionTracker.load()
                }
                val now =
                    if (!(viewModel.pendingTasks.state.value as Collection<*>).isEmpty()) {
                        val instant = CommonHelpers.nowUtc("instant(...)")
                        k90.p_2(instant)
                        instant.epochSecond
                    } else {
                        null
                    }
                viewModel.loadDarshans.loadTask(now)
            }

            else -> {
                val viewModel = extra as GodViewModel
                val preferences = viewModel.preferencesManager
                // Same restore as case 9, without a completion tracker; positions are restored
                // only when no reset is due.
                val resetDue = preferences.isMandirResetDue()
                viewModel.activeInteraction.value = preferences.getGarlandUrl()
                viewModel.thaliAudioUrl.value = preferences.getThaliUrl()
                viewModel.thaliLit.value = preferences.isThaliLit()
                viewModel.thaliAnimUrl.value = preferences.getThaliAnimationUrl()
                if (!resetDue) {
                    viewModel.godScrollPositions.value = preferences.getGodAvatarPositions()
                }
            }
        }
        return Unit
    }
}
