/*
 * A no-argument function object whose constructor picks one of three jobs and parks its arguments
 * in shared generic fields, which invoke casts back. Kind 0 passes a user attribute, event and
 * consent to a static handler. Kind 1 records a wallpaper like or unlike and updates a set of
 * liked ids. Kind 2 toggles video playback and reports control clicks. The field names fit only
 * the first constructor. In kind 1, for example, isSystemAttribute means the wallpaper is already
 * liked.
 */
package app.userattributes

import android.content.Context
import androidx.room.m0_2
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.database.entity.AttributeEntity
import kotlinx.coroutines.CoroutineScope
import wallpaper.BranchingSuspendLambda
import wallpaper.buildWallpaper
import app.analytics5.AnalyticsTracker
import wallpaper2.WallpaperPrefs
import app.compose4.MutableState2
import app.player2.ExoPlayerWrapper
import app.player2.PlayerControl
import app.player2.VideoAnalytics
import app.player2.VideoAnalyticsContext
import app.api5.WallpaperWidget
import app.coroutine2.CoroutineLauncher

class UserAttributeLambda : (() -> Any?) {
    /**
     * Set by the constructor that ran: 0, 1 or 2. It selects the branch in invoke.
     */
    val kind: Int
    val target: Any?
    val ctx: Any?
    val event: Any?
    val att: Any?
    val att1: Any?
    val isSystemAttribute: Boolean
    val consent: Any?

    constructor(
        target: UserAttributeHandler?,
        ctx: Context?,
        event: Event?,
        att: AttributeEntity?,
        att1: AttributeEntity?,
        isSystemAttribute: Boolean,
        consent: String?
    ) {
        kind = 0
        this.target = target
        this.ctx = ctx
        this.event = event
        this.att = att
        this.att1 = att1
        this.isSystemAttribute = isSystemAttribute
        this.consent = consent
    }

    constructor(
        target: AnalyticsTracker?,
        isSystemAttribute: Boolean,
        ctx: WallpaperPrefs?,
        consent: String?,
        event: WallpaperWidget?,
        att: String?,
        att1: String?
    ) {
        kind = 1
        this.target = target
        this.isSystemAttribute = isSystemAttribute
        this.ctx = ctx
        this.consent = consent
        this.event = event
        this.att = att
        this.att1 = att1
    }

    constructor(
        target: VideoAnalytics?,
        ctx: VideoAnalyticsContext?,
        event: ExoPlayerWrapper?,
        isSystemAttribute: Boolean,
        att: CoroutineScope?,
        att1: MutableState2?,
        consent: MutableState2?
    ) {
        kind = 2
        this.target = target
        this.ctx = ctx
        this.event = event
        this.isSystemAttribute = isSystemAttribute
        this.att = att
        this.att1 = att1
        this.consent = consent
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> UserAttributeHandler.a(
                target as UserAttributeHandler?,
                ctx as Context?,
                event as Event?,
                att as AttributeEntity?,
                att1 as AttributeEntity?,
                isSystemAttribute,
                consent as String?
            )
            // In this branch ctx holds the preferences and consent holds the wallpaper id. event,
            // att and att1 describe the wallpaper.
            1 -> (target as AnalyticsTracker).run {
                val prefs = ctx as WallpaperPrefs
                val key = consent as String
                // Tracks "unlike" when the wallpaper is already liked and "like" otherwise.
                trackWallpaperClick(buildWallpaper(att1 as String?, event as WallpaperWidget?, att as String?), "Like", 1,
                        if (isSystemAttribute) "unlike" else "like")
                (!isSystemAttribute).also { isLike ->
                    if (key.isNotBlank()) {
                        prefs.apply {
                            // Retry until the liked ids set is swapped atomically
                            var current: Any?
                            do {
                                // Compare-and-set loop: if another thread replaced the set after
                                // this read, it reads again and retries. Liking "b" with {"a"}
                                // gives {"a","b"}, and unliking "a" gives the empty set. Adding an
                                // id already present leaves the set equal.
                                current = likedIdsState.value
                                @Suppress("UNCHECKED_CAST")
                                val ids = current as Set<String>
                            } while (!likedIdsState.compareAndSet(current, if (!isSystemAttribute) ids + key else ids - key))
                            // Runs only after the swap succeeds, and hands the like state and id
                            // to a coroutine on the preferences' scope.
                            CoroutineLauncher.launch(scope, null, null, m0_2(this, isLike, key, null, 7), 3)
                        }
                    }
                }
                // This branch always returns Unit.
                Unit
            }
            else -> {
                val analytics = target as VideoAnalytics?
                val playbackContext = ctx as VideoAnalyticsContext?
                val player = event as ExoPlayerWrapper?
                val scope = att as CoroutineScope?
                val isPlaying = att1 as MutableState2
                val pausedState = consent as MutableState2?
                if (isPlaying.value as Boolean) {
                    VideoAnalytics.trackControlClick(analytics, playbackContext, PlayerControl.PAUSE, 12)
                    // The !! calls throw if the paused state or the player is null, but only in
                    // the branches that use them.
                    pausedState!!.value = true
                    player!!.pause()
                } else if (isSystemAttribute) {
                    VideoAnalytics.trackControlClick(analytics, playbackContext, PlayerControl.PLAY, 8)
                    CoroutineLauncher.launch(scope, null, null, BranchingSuspendLambda(17, player, pausedState, null), 3)
                } else {
                    VideoAnalytics.trackControlClick(analytics, playbackContext, PlayerControl.PLAY, 12)
                    pausedState!!.value = false
                    player!!.play()
                }
                Unit
            }
        }
    }
}
