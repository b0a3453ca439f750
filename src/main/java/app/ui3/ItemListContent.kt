/*
 * Builds per-index item lambdas for lazy lists, one for a paged music playlist and one for a
 * family tree form. The playlist item takes the widget at the index. If it is a SongWidget and a
 * song id is known, it swaps in a copy whose song flags mark it as current and possibly playing,
 * then renders it with click and CTA callbacks that are remembered across recompositions. The form
 * item picks one of three cards by section type and by whether details are present. Each card gets
 * its last-section flag and focus message from the shared form state, form mode and pending
 * section. Both lambdas read Compose State, so a recomposition derives the flags again from the
 * latest playback or form values.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.room.p0_2
import app.familytree.FamilyTreeFormMode
import app.familytree.FamilyTreeFormState
import app.familytree.ancestor.AncestorDetailsCard
import app.familytree.isSectionFocused
import app.familytree.model.FormSection
import app.familytree.ui.PersonDetailsCard
import app.familytree.ui.SectionDivider
import app.flow4.MusicL2Tracker
import app.flow6.MusicRemoteSource
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import app.music.widget.SongWidget
import androidx.navigation.NavController as Navigator
import app.paging.DarshanList
import app.ui6.CtaClickHandler
import app.widgets.ui.WidgetContent
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope

/**
 * Item content for a music playlist: marks the song that is currently (or was last) playing
 * and wires the click and action callbacks.
 */
fun musicPlaylistItem(
    pagedSongs: DarshanList,
    allSongs: ArrayList<*>,
    tracker: MusicL2Tracker,
    snackbarHostState: State<*>,
    playbackState: State<MusicPlaybackState>,
    playbackController: PlaybackController,
    scope: CoroutineScope,
    remoteSource: MusicRemoteSource,
    navigator: Navigator,
    playlist: Screen.MusicPlaylist,
    ctaClickHandler: CtaClickHandler,
    lastPlayedSongId: MutableState<String?>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    var widget = pagedSongs[index]
    if (widget != null) {
        // Falls back to the last played song when nothing is loaded in the player.
        val currentSongId = playbackState.value.currentSong?.id ?: lastPlayedSongId.value
        // Non-song widgets, and every widget when no current or last-played id is known, are
        // rendered unchanged.
        if (widget is SongWidget && currentSongId != null) {
            // With current id "s7", only the song with id "s7" is current, and it counts as
            // playing only while the player plays, so a paused current song has isCurrent true and
            // isPlaying false.
            val isCurrent = widget.song.id == currentSongId
            widget = widget.copy(
                song = widget.song.copy(
                    isPlaying = playbackState.value.isPlaying && isCurrent,
                    isCurrent = isCurrent
                )
            )
        }
        // The handler is rebuilt only when one of these keys changes. lastPlayedSongId is passed
        // as the State object itself and is not a key, so the handler reads its latest value.
        val onClick = remember(
            allSongs, tracker, snackbarHostState, playbackState, playbackController, scope,
            remoteSource, navigator, playlist, ctaClickHandler
        ) {
            PlaylistSongClickHandler(
                allSongs, tracker, playbackController, scope, playlist, ctaClickHandler,
                snackbarHostState, lastPlayedSongId, playbackState, remoteSource, navigator
            )
        }
        // Keyed only on ctaClickHandler, so this callback survives recompositions caused by
        // playback changes.
        val onAction = remember(ctaClickHandler) { CtaCallback(ctaClickHandler, 0) }
        // The widget passed here is the copy with the song flags set, when one was made.
        WidgetContent(widget, null, null, onClick, onAction)
    }
}

/**
 * Item content for a family tree form section; ancestor sections with details get their own card.
 */
fun familyTreeSectionItem(
    sections: ArrayList<FormSection>,
    onFirstComposed: () -> Unit,
    formState: FamilyTreeFormState,
    pendingSection: FormSection?,
    formMode: FamilyTreeFormMode,
    focusMessage: String,
    onSectionValueChange: (FormSection, Any?) -> Unit,
    sectionContent: @Composable (Any?, Any?) -> Unit,
    onAncestorSectionChange: (Any?) -> Unit,
    livingPersonMessage: String,
    sectionHeader: @Composable (Any?) -> Unit,
    sectionFooter: @Composable (Any?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    if (index > 0) {
        // The divider goes above every section except the first, so n sections get n-1 dividers.
        SectionDivider()
    }
    val section = sections[index]
    val type = section.type
    if (type == "ancestor_details" && section.details != null) {
        // Runs once each time this item enters composition, not on every recomposition. A lazy
        // item that is scrolled away and back can run it again.
        LaunchedEffect(Unit) { onFirstComposed() }
        val title = formState.title
        val values = formState.values
        val completedIds = formState.completedIds
        val errors = formState.errors
        // With three sections and no pending section, only index 2 is last. While a section is
        // pending, no index counts as last.
        val isLast = pendingSection == null && index == sections.lastIndex
        // Sections that are not focused for the current mode get a null message.
        val message = if (isSectionFocused(section, formMode)) focusMessage else null
        // The value callback is bound to this section, so the caller learns which section changed.
        AncestorDetailsCard(
            section, title, values, completedIds, errors, isLast, message,
            { value -> onSectionValueChange(section, value) }, sectionContent
        )
    } else if (type == "ancestor_details") {
        // An ancestor section without details reads no title and gets onAncestorSectionChange as
        // it is, with no section bound to it.
        val values = formState.values
        val completedIds = formState.completedIds
        val errors = formState.errors
        val isLast = pendingSection == null && index == sections.lastIndex
        val message = if (isSectionFocused(section, formMode)) focusMessage else null
        p0_2.a(section, values, completedIds, errors, isLast, message, true, onAncestorSectionChange, sectionContent)
    } else {
        val values = formState.values
        // Only the person card branch reads the form options.
        val options = formState.options
        val completedIds = formState.completedIds
        val errors = formState.errors
        val isLast = pendingSection == null && index == sections.lastIndex
        val message = if (isSectionFocused(section, formMode)) focusMessage else null
        // The living person hint is only shown while the form can be edited.
        val personMessage =
            if (!formMode.isEditable() || type != "living_person_details") null else livingPersonMessage
        PersonDetailsCard(
            section, values, options, completedIds, errors,
            isLastSection = isLast,
            focusMessage = message,
            livingPersonMessage = personMessage,
            header = sectionHeader,
            content = sectionContent,
            footer = sectionFooter
        )
    }
}
