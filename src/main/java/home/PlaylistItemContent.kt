/*
 * Renders one entry of a paged list per invoke call, looking up the element for the given index in
 * items and drawing it according to variant. The constructor chosen sets variant and gives the
 * loosely typed fields their meaning. For variant 0 they hold a widget event handler, two
 * MutableStates, a CTA handler and scroll state. For variant 1 they hold an excluded song, the
 * current song, playback state and two click callbacks. Both variants compute the same dirty mask
 * and reuse values from R() unless their keys changed. A null element renders nothing.
 */
package home

import analytics.AnalyticsLocals
import callbacks.DefaultCallback
import device.DeviceState
import io.WidgetEventHandler
import app.music.model.MusicSong
import app.dispatch6.MusicSongWidget
import playback.PlaybackState
import app.compose4.d3_2
import app.compose4.s_2
import app.compose4.w1_2
import androidx.compose.runtime.MutableState as z0_2
import ringtones.RingtoneRow
import ringtones.SongClickLambda
import app.navigation2.ScreenElement
import app.ui6.CtaClickHandler
import app.ui6.SpotlightBannerScrollState
import statelambdas.IndexStateLambda
import uicommon.SectionResult
import app.status.ComposeLambda
import widgets.TrackedWidget

/**
 * Item content of a paged list; [variant] 0 renders server-driven widgets,
 * [variant] 1 renders ringtone rows.
 */
class PlaylistItemContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 by the widget form and 1 by the ringtone form. invoke treats
     * every value other than 0 as the ringtone form.
     */
    @JvmField val variant: Int
    @JvmField val items: oa.b_2
    /**
     * Typed Any? because its content depends on variant: a WidgetEventHandler for 0 and the
     * excluded MusicSong? for 1. invoke casts it accordingly, and each constructor fixes the
     * matching type.
     */
    @JvmField val handler: Any?
    @JvmField val primaryState: Any?
    @JvmField val secondaryState: Any?
    @JvmField val primaryCallback: Any?
    @JvmField val sharedState: d3_2
    /**
     * Holds the SpotlightBannerScrollState in variant 0 and the play callback in variant 1.
     */
    @JvmField val secondaryCallback: Any?

    constructor(
        items: oa.b_2,
        handler: WidgetEventHandler,
        primaryState: z0_2,
        secondaryState: z0_2,
        primaryCallback: CtaClickHandler,
        sharedState: d3_2,
        secondaryCallback: SpotlightBannerScrollState,
    ) {
        variant = 0
        this.items = items
        this.handler = handler
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.primaryCallback = primaryCallback
        this.sharedState = sharedState
        this.secondaryCallback = secondaryCallback
    }

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val variant = this.variant
        val unchangedFlag = 16
        val empty = r2.n_2.a
        val secondaryCallback = this.secondaryCallback
        val primaryCallback = primaryCallback
        val secondaryState = secondaryState
        val primaryState = this.primaryState
        val handler = this.handler
        val items = items
        when (variant) {
            0 -> {
                val eventHandler = handler as WidgetEventHandler
                val visibleIndexState = primaryState as z0_2
                val activeState = secondaryState as z0_2
                val ctaHandler = primaryCallback as CtaClickHandler
                val scrollState = secondaryCallback as SpotlightBannerScrollState
                val index = indexArg as Int
                val composer = composerArg as r2.o_2
                val changedFlags = changedArg as Int
                // When bits 0x30 of changedFlags are clear, 32 or 16 is ORed in depending on
                // e(index). Otherwise the caller's bits are kept. Example: changedFlags 0 with e
                // true gives 32, and with e false gives 16.
                val dirty = if ((changedFlags and 0x30) == 0) {
                    changedFlags or (if ((composer as s_2).e(index)) 32 else unchangedFlag)
                } else {
                    changedFlags
                }
                // 144 is 0x90, so the test is false only when bits 0x80 and 0x10 are set and bit
                // 0x01 is clear, as in dirty 0x90. Dirty 0x20 masks to 0x00 and gives true.
                val shouldRecompose = (dirty and 0x91) != 144
                val skipFlag = dirty and 1
                val composerImpl = composer as s_2
                if (composerImpl.U(skipFlag, shouldRecompose)) {
                    val element = items.b(index) as ScreenElement?
                    if (element == null) {
                        composerImpl.d0(897461064)
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(897461065)
                        // indexFlags equal to 32 counts as an index change and forces the
                        // remembered values below to be rebuilt.
                        val indexFlags = dirty and 0x70
                        val indexChanged = if (indexFlags == 32) 1 else 0
                        var remembered = composerImpl.R()
                        // A new state from IndexStateLambda is built on an index change or when
                        // R() returns the r2.n_2.a marker. Otherwise the value R() returned is
                        // reused.
                        if (indexChanged != 0 || remembered === empty) {
                            remembered = r2.i_2.r(IndexStateLambda(visibleIndexState, index, 3))
                            composerImpl.o0(remembered)
                        }
                        val visibleState = remembered as d3_2
                        if (element is TrackedWidget) {
                            composerImpl.d0(-2142229376)
                            val active = DeviceState.isActive(composerImpl)
                            val visible = visibleState.value as Boolean
                            val activeKey: Boolean = active
                            // A change in the visible state, the active flag, the handler, the
                            // index or the element rebuilds ItemVisibilityEffect, so it is created
                            // with the current values.
                            val changed = composerImpl.g(visibleState) or composerImpl.h(active) or
                                composerImpl.i(eventHandler) or (indexFlags == 32) or composerImpl.i(element)
                            var effect = composerImpl.R()
                            if (changed || effect === empty) {
                                effect = ItemVisibilityEffect(active, activeState, eventHandler, index, element, visibleState, null, 0)
                                composerImpl.o0(effect)
                            }
                            // Relaunched whenever visibility or the active flag changes.
                            r2.i_2.g(visible, activeKey, effect as Function2<*, *, *>, composerImpl)
                            composerImpl.q(false)
                        } else {
                            // Elements that are not TrackedWidget get no visibility effect, but
                            // they are still rendered below.
                            composerImpl.d0(-2141669113)
                            composerImpl.q(false)
                        }
                        // Two values are provided to the content: a 1-based position (index 0
                        // gives 1) and the current Boolean from visibleState.
                        val provided = arrayOfNulls<w1_2>(2)
                        provided[0] = AnalyticsLocals.localPosition.a(index + 1)
                        val visibilityLocal = AnalyticsLocals.localVisible
                        provided[1] = visibilityLocal.a(visibleState.value as Boolean)
                        r2.i_2.b(
                            provided,
                            z2.e_2.d(334075611, ComposeLambda(index, element, ctaHandler, sharedState, eventHandler, scrollState), composerImpl),
                            composerImpl,
                            56,
                        )
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            else -> {
                // In this variant handler holds the song to leave out and primaryState the current
                // song. The two callbacks act as select and play.
                val excludedSong = handler as MusicSong?
                val currentSong = primaryState as MusicSong?
                val playbackState = secondaryState as PlaybackState
                val onSelect = primaryCallback as Function2<*, *, *>
                val onPlay = secondaryCallback as Function2<*, *, *>
                val index = indexArg as Int
                val composer = composerArg as r2.o_2
                val changedFlags = changedArg as Int
                val dirty = if ((changedFlags and 0x30) == 0) {
                    changedFlags or (if ((composer as s_2).e(index)) 32 else unchangedFlag)
                } else {
                    changedFlags
                }
                val shouldRecompose = (dirty and 0x91) != 144
                val skipFlag = dirty and 1
                val composerImpl = composer as s_2
                if (composerImpl.U(skipFlag, shouldRecompose)) {
                    val element = items.b(index) as ScreenElement?
                    if (element == null) {
                        composerImpl.d0(-1979028144)
                        composerImpl.q(false)
                    } else if (element is MusicSongWidget) {
                        composerImpl.d0(-1220256724)
                        val song = element.song
                        val songId = song.id
                        // The excluded song is not listed.
                        if (songId == excludedSong?.id) {
                            // q(false) is called before returning, as on the other exits of this
                            // branch.
                            composerImpl.q(false)
                            return Unit
                        }
                        val isCurrent = currentSong?.id == songId
                        // isPlaying needs both running playback and this song being current. A
                        // matching current id while playback is stopped gives isCurrent true and
                        // isPlaying false. A non-matching song is false for both.
                        val isPlaying = playbackState.isPlaying && currentSong?.id == songId
                        // Selection is independent of playback: any song in selectedIds is marked
                        // selected, current or not.
                        val isSelected = playbackState.selectedIds.contains(songId)
                        // The same sharedState value goes to every row, and the cast allows null.
                        val bytes = sharedState.value as ByteArray?
                        val selectChanged = composerImpl.g(onSelect) or composerImpl.i(song)
                        val indexFlags = dirty and 0x70
                        // The select and play lambdas are rebuilt separately, each when its own
                        // callback, the song or the index changes. The last SongClickLambda
                        // argument, 0 or 1, separates them.
                        val selectKeysChanged = selectChanged or (indexFlags == 32)
                        var selectClick = composerImpl.R()
                        if (selectKeysChanged || selectClick === empty) {
                            selectClick = SongClickLambda(onSelect, song, index, 0)
                            composerImpl.o0(selectClick)
                        }
                        val selectAction = selectClick as Function0<*>
                        val playKeysChanged = (indexFlags == 32) or (composerImpl.g(onPlay) or composerImpl.i(song))
                        var playClick = composerImpl.R()
                        if (playKeysChanged || playClick === empty) {
                            playClick = SongClickLambda(onPlay, song, index, 1)
                            composerImpl.o0(playClick)
                        }
                        // false is passed as the fourth argument for every row.
                        RingtoneRow.render(
                            song, isCurrent, isPlaying, false, isSelected, bytes, selectAction, playClick as Function0<*>,
                            h4.t1_2.k(f3.o_2.b, "ringtone_list_item"), composerImpl, MusicSong.stability or 0x6000c00,
                        )
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-1978997467)
                        // These two DefaultCallback values have no keys. They are built only when
                        // R() returns the marker, and otherwise whatever R() returns is reused.
                        var first = composerImpl.R()
                        if (first === empty) {
                            first = DefaultCallback(28, 0.toByte())
                            composerImpl.o0(first)
                        }
                        val firstCallback = first as Function2<*, *, *>
                        var second = composerImpl.R()
                        if (second === empty) {
                            second = DefaultCallback(29, 0.toByte())
                            composerImpl.o0(second)
                        }
                        val secondCallback = second as Function2<*, *, *>
                        // Non-song elements go to SectionResult.render with null as its second and
                        // third arguments.
                        SectionResult.render(element, null, null, firstCallback, secondCallback, composerImpl, 28080)
                        composerImpl.q(false)
                    }
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }

    constructor(
        items: oa.b_2,
        handler: MusicSong?,
        primaryState: MusicSong?,
        secondaryState: PlaybackState,
        primaryCallback: Function2<*, *, *>,
        secondaryCallback: Function2<*, *, *>,
        sharedState: d3_2,
    ) {
        // The ringtone form fixes variant to 1. Its last two parameters, secondaryCallback and
        // sharedState, come in the reverse order of the widget constructor's.
        variant = 1
        this.items = items
        this.handler = handler
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.primaryCallback = primaryCallback
        this.secondaryCallback = secondaryCallback
        this.sharedState = sharedState
    }
}
