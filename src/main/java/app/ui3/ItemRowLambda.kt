/*
 * Composes one row of a lazy list for items[index], as one of three row kinds fixed by variant
 * when the object is built. invoke first works out the change bits for scope and index, and it
 * skips to the group end when the composer allows it. Otherwise the row reads the playback state
 * to find out whether this song is active or playing, and it looks up its download status. It then
 * remembers its click actions, rebuilding each one only when an input it captures has changed, and
 * passes them to SuggestionSongRow or SavedSongRow. Within each replace group the remembered
 * values are read and written in a fixed order, and that order must not change between
 * compositions.
 */
package app.ui3

import alarm.ui.DownloadStatus
import alarm.ui.FavouritesViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.IntStateHolder
import app.compose4.MutableState2
import androidx.compose.runtime.State
import app.flow4.FavouritesAnalytics
import app.lazy.LazyItemScope
import app.music.model.MusicSong
import app.music.model.SavedSong
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import app.lanvomex.ItemClickAction
import functions.AnimatedPaymentContent

/**
 * Private primary constructor; the public constructors below differ only in parameter order and in
 * the variant they pass, so the order of the caller's argument types decides the row kind.
 */
class ItemRowLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val items: List<*>,
    @JvmField val downloads: FavouritesViewModel,
    @JvmField val selectionState: State<MusicPlaybackState>,
    @JvmField val callbacks: FavouritesAnalytics,
    @JvmField val onClick: PlaybackController,
    @JvmField val labels: State<Map<String, DownloadStatus>>,
    @JvmField val statusMap: State<Map<String, DownloadStatus>>,
    @JvmField val itemId: Long,
    @JvmField val hoverState: MutableState2<Long?>,
    @JvmField val onDismiss: IntStateHolder,
    @JvmField val focusState: MutableState2<Long?>,
) : AnimatedPaymentContent {

    /**
     * Variant 0: suggestion rows whose actions capture the item index.
     */
    constructor(
        items: List<*>,
        downloads: FavouritesViewModel,
        selectionState: State<MusicPlaybackState>,
        callbacks: FavouritesAnalytics,
        onClick: PlaybackController,
        labels: State<Map<String, DownloadStatus>>,
        statusMap: State<Map<String, DownloadStatus>>,
        itemId: Long,
        hoverState: MutableState2<Long?>,
        onDismiss: IntStateHolder,
        focusState: MutableState2<Long?>,
    ) : this(
        0, items, downloads, selectionState, callbacks, onClick, labels, statusMap,
        itemId, hoverState, onDismiss, focusState,
    )

    /**
     * Variant 1: also suggestion rows, chosen by taking onClick before labels and callbacks after
     * labels.
     */
    constructor(
        items: List<*>,
        downloads: FavouritesViewModel,
        selectionState: State<MusicPlaybackState>,
        onClick: PlaybackController,
        labels: State<Map<String, DownloadStatus>>,
        callbacks: FavouritesAnalytics,
        statusMap: State<Map<String, DownloadStatus>>,
        itemId: Long,
        hoverState: MutableState2<Long?>,
        onDismiss: IntStateHolder,
        focusState: MutableState2<Long?>,
    ) : this(
        1, items, downloads, selectionState, callbacks, onClick, labels, statusMap,
        itemId, hoverState, onDismiss, focusState,
    )

    /**
     * Variant 2: saved rows; statusMap must be a MutableState2 here because the saved-row branch
     * casts it back to that type.
     */
    constructor(
        items: List<*>,
        selectionState: State<MusicPlaybackState>,
        callbacks: FavouritesAnalytics,
        onClick: PlaybackController,
        hoverState: MutableState2<Long?>,
        downloads: FavouritesViewModel,
        labels: State<Map<String, DownloadStatus>>,
        itemId: Long,
        focusState: MutableState2<Long?>,
        onDismiss: IntStateHolder,
        statusMap: MutableState2<Map<String, DownloadStatus>>,
    ) : this(
        2, items, downloads, selectionState, callbacks, onClick, labels, statusMap,
        itemId, hoverState, onDismiss, focusState,
    )

    /**
     * Called once for each composed item; only scope and index are tracked in the changed bits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var changed = changed
        // The scope's change state sits under mask 6: 0 means unknown, and the composer is then
        // asked, with 4 meaning changed and 2 meaning unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        }
        // The same applies to index under mask 48: 32 means changed and 16 means unchanged.
        if ((changed and 48) == 0) {
            changed = changed or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
        }
        val composerImpl = composer as ComposerImpl
        val empty = Composer.Empty

        // (changed and 0x93) equals 146 only when scope reads 2, index reads 16, bit 128 is set
        // and bit 0 is clear; only then may shouldExecute let the composer skip.
        if (composerImpl.shouldExecute((changed and 0x93) != 146, changed and 1)) {
            // variant selects the row kind: 0 and 1 render suggestion rows, 2 renders saved rows.
            // Each remembered action is rebuilt only when one of its inputs changed.
            if (variant == 0) {
                // For variants 0 and 1 the list must hold MusicSong items, otherwise this cast
                // throws.
                val song = items[index] as MusicSong
                // Each branch opens its own keyed replace group and closes it with end(false), so
                // its remembered slots never mix with another branch's slots.
                composerImpl.startReplaceGroup(759624177)
                val isActive = selectionState.value.currentSong?.id == song.id
                // isPlaying needs both this song to be the current one and the player's isPlaying
                // flag to be set.
                val isPlaying = isActive && selectionState.value.isPlaying
                val isSaved = downloads.isFavourite(song.id)
                // Songs with no entry in statusMap are shown as DownloadStatus.Default.
                val status = statusMap.value[song.id] ?: DownloadStatus.Default
                // Decides whether index counts as changed: index bits 32 give 16 and bits 16 give
                // 32, so neither asks the composer, and only values above 32, where bit 64 is set,
                // call composer.changed(index); bits equal to 32 count as a change on their own.
                val indexBits = (changed and 0x70) xor 0x30

                // The plain or runs every changed() call on each pass; composer.changed stores the
                // value it compares in the slot table, so these calls must happen every time and
                // in the same order.
                val playChanged = composerImpl.changed(isActive) or
                    composerImpl.changed(selectionState) or
                    composerImpl.changedInstance(song) or
                    (indexBits > 32 && composerImpl.changed(index) || (changed and 0x30) == 32) or
                    composerImpl.changedInstance(callbacks) or
                    composerImpl.changedInstance(onClick) or
                    composerImpl.changed(labels)
                // Reads the next remembered slot; Composer.Empty means nothing has been stored
                // there yet, as on the first composition.
                var playAction = composerImpl.rememberedValue()
                if (playChanged || playAction === empty) {
                    // Same action class as the saved-row branch, but here it captures labels and
                    // the flag 1 instead of hoverState and 0.
                    playAction = PlaySongsAction(
                        itemId,
                        isActive,
                        song,
                        index,
                        callbacks,
                        onClick,
                        selectionState,
                        labels,
                        1,
                    )
                    composerImpl.updateRememberedValue(playAction)
                }
                // The remembered action is used as a no-argument function and becomes the row's
                // first callback.
                val onPlay = playAction as () -> Unit

                val toggleChanged = composerImpl.changedInstance(downloads) or
                    composerImpl.changedInstance(song) or
                    (indexBits > 32 && composerImpl.changed(index) || (changed and 0x30) == 32) or
                    composerImpl.changed(selectionState) or
                    composerImpl.changedInstance(callbacks)
                var toggleAction = composerImpl.rememberedValue()
                if (toggleChanged || toggleAction === empty) {
                    // The arguments here are in a different order (downloads before song) from the
                    // saved-row branch, which passes downloads after callbacks.
                    toggleAction = PlayPauseAction(itemId, downloads, song, index, callbacks, selectionState)
                    composerImpl.updateRememberedValue(toggleAction)
                }
                val onToggle = toggleAction as () -> Unit

                val saveChanged = composerImpl.changedInstance(song) or
                    (indexBits > 32 && composerImpl.changed(index) || (changed and 0x30) == 32) or
                    composerImpl.changed(selectionState) or
                    composerImpl.changedInstance(callbacks)
                var saveAction = composerImpl.rememberedValue()
                if (saveChanged || saveAction === empty) {
                    // Captures hoverState, onDismiss and focusState with the flag 1; the saved-row
                    // branch passes focusState, onDismiss, statusMap and 0.
                    saveAction = SaveStateUpdateAction(
                        itemId,
                        song,
                        index,
                        callbacks,
                        selectionState,
                        hoverState,
                        onDismiss,
                        focusState,
                        1,
                    )
                    composerImpl.updateRememberedValue(saveAction)
                }
                val onSave = saveAction as () -> Unit

                // The three actions fill the row's callback slots in the order play, toggle, save.
                SavedSongsComposables.SuggestionSongRow(
                    song,
                    isPlaying,
                    isSaved,
                    status,
                    onPlay,
                    onToggle,
                    onSave,
                    composerImpl,
                    8
                )
                // Closes the group opened at startReplaceGroup; every path through this branch
                // must reach it, or the group nesting breaks.
                composerImpl.end(false)
            } else if (variant == 1) {
                val song = items[index] as MusicSong
                composerImpl.startReplaceGroup(1215571762)
                val isActive = selectionState.value.currentSong?.id == song.id
                val isPlaying = isActive && selectionState.value.isPlaying
                val isSaved = downloads.isFavourite(song.id)
                val status = statusMap.value[song.id] ?: DownloadStatus.Default

                // The keys in variant 1 leave out index, because none of its three actions
                // captures index.
                val saveChanged = composerImpl.changed(isActive) or
                    composerImpl.changed(selectionState) or
                    composerImpl.changedInstance(onClick) or
                    composerImpl.changed(labels) or
                    composerImpl.changedInstance(song)
                var saveAction = composerImpl.rememberedValue()
                if (saveChanged || saveAction === empty) {
                    saveAction = SongSaveAction(
                        isActive,
                        onClick,
                        song,
                        selectionState,
                        labels,
                    )
                    composerImpl.updateRememberedValue(saveAction)
                }
                val onSave = saveAction as () -> Unit

                val clickChanged = composerImpl.changedInstance(downloads) or composerImpl.changedInstance(song)
                var clickAction = composerImpl.rememberedValue()
                if (clickChanged || clickAction === empty) {
                    // Rebuilt only when downloads or song changes, since those are the only two
                    // values it captures besides the constant 1.
                    clickAction = ItemClickAction(1, downloads, song)
                    composerImpl.updateRememberedValue(clickAction)
                }
                val onItemClick = clickAction as () -> Unit

                val suggestionChanged = composerImpl.changed(labels) or
                    composerImpl.changedInstance(song) or
                    composerImpl.changed(selectionState) or
                    composerImpl.changedInstance(callbacks)
                var suggestionAction = composerImpl.rememberedValue()
                if (suggestionChanged || suggestionAction === empty) {
                    // Captures the song with the shared hover, dismiss and focus state, but not
                    // the index.
                    suggestionAction = SuggestionSaveAction(
                        song,
                        itemId,
                        callbacks,
                        labels,
                        selectionState,
                        hoverState,
                        onDismiss,
                        focusState,
                    )
                    composerImpl.updateRememberedValue(suggestionAction)
                }
                val onSuggestionSave = suggestionAction as () -> Unit

                // Same row composable as variant 0, with the save, item-click and suggestion-save
                // actions filling the three callback slots.
                SavedSongsComposables.SuggestionSongRow(
                    song,
                    isPlaying,
                    isSaved,
                    status,
                    onSave,
                    onItemClick,
                    onSuggestionSave,
                    composerImpl,
                    8
                )
                composerImpl.end(false)
            } else {
                // For variant 2 the list must hold SavedSong items.
                val song = items[index] as SavedSong
                composerImpl.startReplaceGroup(-1889710771)
                val isActive = selectionState.value.currentSong?.id == song.id
                val isPlaying = isActive && selectionState.value.isPlaying
                // Saved rows read their status from labels rather than statusMap, swapping the two
                // maps' roles compared with the suggestion branches.
                val status = labels.value[song.id] ?: DownloadStatus.Default
                val indexBits = (changed and 0x70) xor 0x30

                val playChanged = composerImpl.changed(isActive) or
                    composerImpl.changed(selectionState) or
                    // Here song is compared with changed, which checks equality, while the
                    // suggestion branches use changedInstance, which checks identity.
                    composerImpl.changed(song) or
                    (indexBits > 32 && composerImpl.changed(index) || (changed and 0x30) == 32) or
                    composerImpl.changedInstance(callbacks) or
                    composerImpl.changedInstance(onClick) or
                    composerImpl.changed(hoverState)
                var playAction = composerImpl.rememberedValue()
                if (playChanged || playAction === empty) {
                    playAction = PlaySongsAction(
                        itemId,
                        isActive,
                        song,
                        index,
                        callbacks,
                        onClick,
                        selectionState,
                        hoverState,
                        0,
                    )
                    composerImpl.updateRememberedValue(playAction)
                }
                val onPlay = playAction as () -> Unit

                val toggleChanged = composerImpl.changed(song) or
                    (indexBits > 32 && composerImpl.changed(index) || (changed and 0x30) == 32) or
                    composerImpl.changed(selectionState) or
                    composerImpl.changedInstance(callbacks) or
                    composerImpl.changedInstance(downloads)
                var toggleAction = composerImpl.rememberedValue()
                if (toggleChanged || toggleAction === empty) {
                    toggleAction = PlayPauseAction(itemId, song, index, callbacks, downloads, selectionState)
                    composerImpl.updateRememberedValue(toggleAction)
                }
                val onToggle = toggleAction as () -> Unit

                val saveChanged = composerImpl.changed(song) or
                    (indexBits > 32 && composerImpl.changed(index) || (changed and 0x30) == 32) or
                    composerImpl.changed(selectionState) or
                    composerImpl.changedInstance(callbacks)
                var saveAction = composerImpl.rememberedValue()
                if (saveChanged || saveAction === empty) {
                    saveAction = SaveStateUpdateAction(
                        itemId,
                        song,
                        index,
                        callbacks,
                        selectionState,
                        focusState,
                        onDismiss,
                        statusMap as MutableState2<Map<String, DownloadStatus>>,
                        0,
                    )
                    composerImpl.updateRememberedValue(saveAction)
                }

                // Unlike the suggestion rows, this call passes 0 as its last argument.
                SavedSongsComposables.SavedSongRow(
                    song,
                    isPlaying,
                    status,
                    onPlay,
                    onToggle,
                    saveAction as () -> Unit,
                    composerImpl,
                    0
                )
                composerImpl.end(false)
            }
        } else {
            // Nothing relevant changed, so the previous output of the row is kept as it is.
            composerImpl.skipToGroupEnd()
        }
    }
}
