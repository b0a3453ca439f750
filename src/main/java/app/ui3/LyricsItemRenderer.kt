/*
 * Draws one row of a paged lyrics list during composition. invoke unpacks the item scope, index,
 * composer and change flags, then decides whether the row must be redrawn. It then skips the row,
 * opens an empty group for a missing item, or opens a group that wraps the row content. A song
 * widget is first rebuilt with playing and active flags taken from the playback state. The item
 * and all constructor fields are then passed to ElapsedTimeProvider, with the index provided as a
 * composition local.
 */
package app.ui3

import app.flow4.BottomSheetTracker
import app.flow4.MusicFilterContext
import j80.ActionCallback
import j80.AnimatedPaymentContent
import kotlinx.coroutines.CoroutineScope
import app.music.model.MusicSong
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import oa.PagedItemList
import analytics4.ModuleRegistry
import app.dispatch6.MusicSongWidget
import app.compose4.ComposeRuntime
import androidx.compose.runtime.MutableState as MutableState2
import app.compose4.UiComposer
import app.compose4.UiComposerImpl
import app.ui6.CtaClickHandler
import t1.ItemScope
import app.navigation2.ScreenElement
import app.analytics8.VideoPlayer
import z2.ComposableLambdas

/**
 * Item content that renders each lyrics row.
 *
 * Patches highlight state on [MusicSongWidget]s based on the currently-playing song id
 * before passing them to the row content.
 */
class LyricsItemRenderer(
    val items: PagedItemList,
    val settings: MusicPlaybackState,
    val titleState: MutableState2<String?>,
    val primaryColor: VideoPlayer,
    val secondaryColor: VideoPlayer,
    val itemList: ArrayList<Any?>,
    val itemIds: List<Any?>,
    val songId: String,
    val itemActions: BottomSheetTracker,
    val itemStyle: PlaybackController,
    val onItemClick: (String) -> Unit,
    val scope: CoroutineScope,
    val lyricsState: ActionCallback,
    val resources: CtaClickHandler,
    val callbacks: MusicFilterContext,
) : AnimatedPaymentContent {

    override fun invoke(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val itemScope = o as ItemScope
        val index = o1 as Int
        val composer = o2 as UiComposer
        var changed = o3 as Int
        // Bit flags tell whether the index changed since the last composition.
        if ((changed and 0x30) == 0) {
            // Bits 0x30 are unset when the caller gave no answer about the index, so the composer
            // is asked: 32 is added if the index changed and 16 if it did not.
            changed = changed or if ((composer as UiComposerImpl).changedInt(index)) 32 else 16
        }
        // 0x91 masks bits 1, 16 and 128, and the row is skipped only when they read exactly 144:
        // bit 1 clear, with 16 and 128 set. For example, 144 gives false, while 160 (index
        // changed) masks to 128 and the row is drawn.
        val shouldRender = (changed and 0x91) != 144
        val composerImpl = composer as UiComposerImpl
        if (composerImpl.shouldExecute(changed and 1, shouldRender)) {
            val raw = items.get(index) as ScreenElement?
            if (raw == null) {
                // A null entry gets an empty group, so no row content is drawn for that index.
                composerImpl.beginGroup(1539558936)
                composerImpl.endGroup(false)
            } else {
                composerImpl.beginGroup(1539558937)

                // Resolve active song — prefer MusicPlaybackState, fall back to the local titleState.
                val activeId = settings.currentChannel?.id ?: titleState.value
                // Only song widgets are patched, and only when an active id is known. With
                // activeId "a", song id "a" and isPlaying false, the copy gets false for the
                // playing flag and true for the active flag.
                val item: ScreenElement = if (raw is MusicSongWidget && activeId != null) {
                    val isActive = raw.song.id == activeId
                    MusicSongWidget.withSong(
                        raw,
                        MusicSong.copyDefault(
                            raw.song, null, null, null, null,
                            settings.isPlaying && isActive,
                            isActive,
                            3801087,
                        )
                    )
                } else {
                    raw
                }

                // The index is also provided through ModuleRegistry.indexLocal, so nested content
                // can read it without the explicit argument.
                ComposeRuntime.provideLocal(
                    ModuleRegistry.indexLocal.provide(index),
                    ComposableLambdas.create(
                        -593950331,
                        ElapsedTimeProvider(
                            item,
                            primaryColor,
                            secondaryColor,
                            itemList,
                            itemIds,
                            songId,
                            itemActions,
                            settings,
                            itemStyle,
                            onItemClick,
                            index,
                            scope,
                            lyricsState,
                            resources,
                            callbacks,
                            titleState,
                        ),
                        composerImpl,
                    ),
                    composerImpl,
                    56,
                )
                composerImpl.endGroup(false)
            }
        } else {
            // Nothing changed that affects this row, so its previous output is kept.
            composerImpl.skipRemaining()
        }
        return Unit
    }
}
