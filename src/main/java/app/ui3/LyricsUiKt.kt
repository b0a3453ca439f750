/*
 * Builds the lyrics overlay and its loading spinner by driving the composer directly through
 * groups, remembered slots and node updates. The top-level values are the shape, colours and
 * gradient used for styling. showLoadingSpinner emits one box node holding a tagged circular
 * progress indicator. LyricsPanel remembers visibility, dismissal, list scroll and counter state
 * in a fixed slot order, and resets the scroll-related slots when the song id changes. It animates
 * a slide offset between 0 and 1 and shows LyricsPanelContent in an overlay window. Both functions
 * register a restart block so the composer can call them again with the same arguments.
 */
package app.ui3

import app.ui.ActionLambda
import app.ui.StateLambda
import app.theme.AccentColors
import app.theme.AppPalette
import app.theme.ButtonColors
import app.theme.DefaultPalette
import app.status.ScrollEffect
import app.ui2.StateEffect
import com.google.android.gms.measurement.internal.RememberedSets
import e4.LayoutPolicy
import app.defaults.RecomposeLambda
import f3.Alignments
import f3.EmptyModifier
import f3.ModifierMaterializer
import f3.UiModifier
import g4.NodeFactory
import g4.NodeSetters
import h4.TestTags
import i5.Overlays
import i5.WindowOptions
import j1.AnimationSpecs
import j1.Easings
import j1.FloatAnimations
import j1.TimedSpec
import kotlin.jvm.functions.Function3 as ActionCallback
import app.music.model.MusicSong
import app.coroutine.state.ListScrollState
import lk.Gradients
import m3.ColorValue
import m3.GradientBrush
import app.compose3.ProgressIndicators
import alarm.ui.LyricsState
import r1.BoxLayouts
import r1.LayoutModifiers
import r1.SizeModifiers
import app.compose4.ComposeRuntime
import app.compose4.EmptySlot
import app.compose4.LocalValues
import androidx.compose.runtime.MutableState as MutableState2
import app.compose4.ReadableState
import app.compose4.RestartScope
import app.compose4.SlotMarkers
import app.compose4.UiComposer
import app.compose4.UiComposerImpl
import net.norvilor.ThemeLocals
import z1.RoundedShape
import z1.Shapes
import z2.ComposableLambdaHolder
import z2.ComposableLambdas

val lyricsIconSize       : RoundedShape  = Shapes.rounded(24f, 24f, 0.0f, 0.0f, 12)
val lyricsTextColor      : Long          = ButtonColors.buttonRipple
/**
 * A two-stop gradient running from the pressed button colour at 0.0 to the primary button colour
 * at 1.0.
 */
val lyricsBrushes        : GradientBrush = Gradients.fromStops(
    arrayOf(
        Pair(0.0f, ColorValue(ButtonColors.buttonPressed)),
        Pair(1.0f, ColorValue(ButtonColors.buttonPrimary)),
    ),
    0.0f,
    0.0f,
    14,
)
val lyricsHighlightColor : Long          = AccentColors.accentStrong
/**
 * Black at 0.52 alpha, used as a translucent dim colour.
 */
val lyricsDimColor       : Long          = ColorValue.withAlpha(ColorValue.black, 0.52f)

// Loading spinner centred in a full-width box
fun showLoadingSpinner(composer: UiComposer, size: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.beginRestartGroup(-1636905916)
    // size is treated as change flags here: drawing runs unless the value is 0 with bit 1 clear.
    if (composerImpl.shouldExecute(size and 1, size != 0)) {
        val base = EmptyModifier.INSTANCE
        val boxModifier: UiModifier = LayoutModifiers.padding(
            LayoutModifiers.wrapLayout(SizeModifiers.fillWidth(base, 1.0f)),
            0.0f, 0.0f, 0.0f, 32.0f, 7,
        )
        val policy: LayoutPolicy = BoxLayouts.policyFor(Alignments.center, false)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val locals: LocalValues = composerImpl.currentLocalValues()
        val materialized: UiModifier = ModifierMaterializer.materialize(boxModifier, composerImpl)
        val factory: NodeFactory = NodeSetters.factory
        composerImpl.beginNode()
        // A new node is created on first insertion; on later compositions the existing node is
        // reused and only its properties are updated below.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.reuseNode()
        }
        // The layout policy, local values, key hash and modifier are pushed onto the node in this
        // order before its child indicator is emitted.
        ComposeRuntime.updateNode(policy, NodeSetters.setPolicy, composerImpl)
        ComposeRuntime.updateNode(locals, NodeSetters.setLocals, composerImpl)
        ComposeRuntime.updateKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash)
        ComposeRuntime.applyNodeUpdate(composerImpl, NodeSetters.applyUpdate)
        ComposeRuntime.updateNode(materialized, NodeSetters.setModifier, composerImpl)
        composerImpl.consumeLocal(ThemeLocals.palette) as AppPalette as DefaultPalette
        val tint = DefaultPalette.shared.loaderTint
        ProgressIndicators.circular(
            TestTags.tagged(base, "music_lyrics_loading_spinner_loader"),
            tint, 0.0f, 0L, 0, 0.0f, composerImpl, 6, 60,
        )
        // Closes the node opened by beginNode, with the progress indicator inside it.
        composerImpl.endGroup(true)
    } else {
        composerImpl.skipRemaining()
    }
    val scope: RestartScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart block re-invokes the spinner with the same size value when this scope is
        // recomposed.
        scope.block = RecomposeLambda(size, 10)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// LyricsPanel
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Slide-up lyrics panel.
 * Drives the enter/exit slide animation itself.
 *
 * [lyricsState]    — lyrics state shown in the panel
 * [currentSong]    — the song whose lyrics are shown
 * [isPlaying]      — passed on to the panel content
 * [onAction]       — remembered default is used when bit 0x20 of [defaults] is set
 */
fun LyricsPanel(
    lyricsState         : LyricsState,
    currentSong         : MusicSong?,
    isPlaying           : Boolean,
    onPlayPause         : () -> Unit,
    onDismiss           : () -> Unit,
    onAction            : ActionCallback?,
    composer            : UiComposer,
    changed             : Int,
    defaults            : Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.beginRestartGroup(648128106)
    // Bit flags mark arguments that changed since the last composition.
    var dirty = (if (composerImpl.changedObject(lyricsState)) 4 else 2) or changed or
        (if (composerImpl.changedInstance(currentSong)) 32 else 16) or
        (if (composerImpl.changedBoolean(isPlaying)) 256 else 128) or
        (if (composerImpl.changedInstance(onPlayPause)) 2048 else 1024)
    // The onDismiss bits are computed only when the caller's changed value leaves bits 0x6000
    // empty.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onDismiss)) 16384 else 8192
    }
    val defaultAction = defaults and 0x20
    val dirty2: Int
    var action: ActionCallback?
    if (defaultAction != 0) {
        // When the default action is requested, both onAction bits (0x30000) are set without
        // comparing the passed value.
        dirty2 = dirty or 0x30000
        action = onAction
    } else {
        action = onAction
        dirty2 = dirty or if (composerImpl.changedInstance(onAction)) 131072 else 65536
    }
    // 0x12493 masks bit 1 plus the unchanged bit of each pair. The body is skipped only when the
    // result is 74898, meaning every argument is unchanged and bit 1 is clear.
    if (composerImpl.shouldExecute(dirty2 and 1, (0x12493 and dirty2) != 74898)) {
        val empty: EmptySlot = SlotMarkers.EMPTY
        if (defaultAction != 0) {
            // Slots are read back in the same order on every composition, so adding, removing or
            // reordering any remember step would shift every later slot.
            var slot = composerImpl.nextSlot()
            if (slot === empty) {
                slot = ActionLambda(21)
                composerImpl.storeSlot(slot)
            }
            action = slot as ActionCallback
        }

        var slot1 = composerImpl.nextSlot()
        if (slot1 === empty) {
            slot1 = ComposeRuntime.stateOf(false)
            composerImpl.storeSlot(slot1)
        }
        val visible = slot1 as MutableState2<*>

        var slot3 = composerImpl.nextSlot()
        if (slot3 === empty) {
            slot3 = StateEffect(visible, null, 2)
            composerImpl.storeSlot(slot3)
        }
        // Keyed on Unit, so the effect holding visible starts once while this call stays in the
        // composition and is not restarted by recompositions.
        ComposeRuntime.launchEffect(Unit, slot3 as Function2<*, *, *>, composerImpl)

        var slot4 = composerImpl.nextSlot()
        if (slot4 === empty) {
            slot4 = StateLambda(visible, 22)
            composerImpl.storeSlot(slot4)
        }
        val hidePanel = slot4 as Function0<*>

        var slot5 = composerImpl.nextSlot()
        if (slot5 === empty) {
            slot5 = ComposeRuntime.stateOf(false)
            composerImpl.storeSlot(slot5)
        }
        val dismissed = slot5 as MutableState2<*>

        // The list and scroll states are recreated whenever the song id changes.
        val songChanged1 = composerImpl.changedObject(currentSong?.id)
        var slot6 = composerImpl.nextSlot()
        // The list state, both counters and the seen set are rebuilt whenever currentSong's id
        // differs from the previous composition, so a new song starts at scroll index 0.
        if (songChanged1 || slot6 === empty) {
            slot6 = ListScrollState(0)
            composerImpl.storeSlot(slot6)
        }
        var listState = slot6 as ListScrollState

        val songChanged2 = composerImpl.changedObject(currentSong?.id)
        var slot7 = composerImpl.nextSlot()
        if (songChanged2 || slot7 === empty) {
            slot7 = ComposeRuntime.stateOf(0)
            composerImpl.storeSlot(slot7)
        }
        val firstState = slot7 as MutableState2<*>

        val songChanged3 = composerImpl.changedObject(currentSong?.id)
        var slot8 = composerImpl.nextSlot()
        if (songChanged3 || slot8 === empty) {
            slot8 = ComposeRuntime.stateOf(0)
            composerImpl.storeSlot(slot8)
        }
        val secondState = slot8 as MutableState2<*>

        val songChanged4 = composerImpl.changedObject(currentSong?.id)
        val slot9 = composerImpl.nextSlot()
        val seen = (if (songChanged4 || slot9 === empty) RememberedSets.remember(composerImpl) else slot9) as Set<*>

        val firstIndex = listState.indexState.read()
        val scrollOffset = listState.offsetState.read()
        val songId = currentSong?.id
        // The scroll effect is rebuilt when any of its captured states changes, or when onAction
        // was reported changed. For example, a dirty2 masked to 0x20000 triggers a rebuild, but
        // 0x30000 from the default path does not.
        val effectChanged = composerImpl.changedObject(listState) or
            composerImpl.changedObject(secondState) or
            composerImpl.changedObject(seen) or
            composerImpl.changedObject(firstState) or
            ((dirty2 and 0x70000) == 131072)
        var slot10 = composerImpl.nextSlot()
        if (effectChanged || slot10 === empty) {
            val trackedState = listState
            slot10 = ScrollEffect(trackedState, seen, action, secondState, firstState, null, 2)
            listState = trackedState
            composerImpl.storeSlot(slot10)
        }
        // Keyed on the first visible index, the scroll offset and the song id, so the effect
        // restarts on every scroll move and on every song change.
        ComposeRuntime.launchKeyedEffect(firstIndex, scrollOffset, songId, slot10 as Function2<*, *, *>, composerImpl)

        // A visible panel animates towards offset 0 and a hidden one towards 1. Entering uses 450
        // with the enter easing, and leaving uses 400 with the exit easing.
        val target = if (visible.value as Boolean) 0.0f else 1.0f
        val spec: TimedSpec = AnimationSpecs.timed(
            if (visible.value as Boolean) 450 else 400,
            2,
            if (visible.value as Boolean) Easings.enter else Easings.exit,
        )
        // The listener is rebuilt only when onDismiss was reported changed, so it always holds the
        // current callback.
        val dismissChanged = (dirty2 and 0xe000) == 16384
        var slot11 = composerImpl.nextSlot()
        if (dismissChanged || slot11 === empty) {
            slot11 = SlideFinishedListener(onDismiss, dismissed, 0)
            composerImpl.storeSlot(slot11)
        }
        val slideOffset: ReadableState = FloatAnimations.animate(
            target, spec, "LyricsSlideOffset", slot11 as Function1<*, *>, composerImpl, 3072, 4,
        )
        val options = WindowOptions(true, 14)
        val content: ComposableLambdaHolder = ComposableLambdas.create(
            -1671614195,
            LyricsPanelContent(
                hidePanel, slideOffset, visible, onPlayPause, currentSong, isPlaying,
                lyricsState, dismissed, listState,
            ),
            composerImpl,
        )
        // hidePanel is passed as the overlay's callback, and the content lambda receives the
        // animated offset and the remembered states.
        Overlays.show(null, 0L, hidePanel, options, content, composerImpl, 28032, 3)
    } else {
        composerImpl.skipRemaining()
    }
    val scope: RestartScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        // The resolved action is stored, which may be the remembered default, together with the
        // original changed and defaults values.
        scope.block = LyricsPanelRestarter(
            lyricsState, currentSong, isPlaying, onPlayPause, onDismiss, action, changed, defaults,
        )
    }
}
