/*
 * Holds one of three single-argument callbacks, chosen by the constructor that sets kind, and
 * keeps their captured values in five shared fields whose meaning depends on kind. invoke casts
 * those fields back to the types its constructor took. Kind 0 handles a tap on a text field: it
 * focuses the field or shows the keyboard, then places a collapsed cursor at the tapped spot or
 * clears a selection. Kind 1 sets two boolean refs and pops a back stack entry through the picker
 * store. Kind 2 sets scale, alpha and transform origin on a graphics layer. A field whose value
 * does not match its kind makes the casts throw ClassCastException.
 */
package app.ui

import animation.AnimatedValue
import animation.StateTransition
import app.focus.DialogState
import geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import input.AnnotatedText
import input.TextValue
import kotlin.collections.s_2
import kotlin.jvm.internal.Ref
import androidx.navigation.NavBackStackEntry
import picker.SongPickerStore
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.State
import app.feature.LayoutState
import text.TextRange

/**
 * Single-argument callbacks grouped by [kind]: a text field tap handler (0),
 * a back stack entry pop callback (1) and a graphics layer block (2).
 */
class ActionLambda : (Any?) -> Unit {

    /**
     * Picks the branch in invoke. Any value other than 0 or 1 runs the graphics layer branch, and
     * the constructors only ever set 2 there.
     */
    val kind: Int
    /**
     * Text field state for kind 0, the first boolean ref for kind 1, the state transition for kind
     * 2.
     */
    val selectController: Any?
    val selectToolbarState: Any?
    val hasSelection: Boolean
    /**
     * Layout state for kind 0, the song picker store for kind 1, the animated scale value for kind
     * 2.
     */
    val textLayoutHandler: Any?
    val callbackHandler: Any?

    /** Tap handler of a text field. */
    constructor(
        selectController: TextFieldState,
        selectToolbarState: DialogState,
        hasSelection: Boolean,
        textLayoutHandler: LayoutState,
        callbackHandler: AnnotatedText,
    ) {
        kind = 0
        this.selectController = selectController
        this.selectToolbarState = selectToolbarState
        this.hasSelection = hasSelection
        this.textLayoutHandler = textLayoutHandler
        this.callbackHandler = callbackHandler
    }

    /** Callback for a back stack entry being popped. */
    constructor(
        scope: Ref.BooleanRef,
        onArtistSelected: Ref.BooleanRef,
        navController: SongPickerStore,
        pickerViewModel: Boolean,
        modeDetector: s_2<*>,
    ) {
        kind = 1
        this.selectController = scope
        this.selectToolbarState = onArtistSelected
        this.textLayoutHandler = navController
        this.hasSelection = pickerViewModel
        this.callbackHandler = modeDetector
    }

    /** Graphics layer block scaling and fading the content. */
    constructor(
        isPlaying: Boolean,
        homeItems: StateTransition,
        dotScale1: DerivedState<*>,
        dotScale2: AnimatedValue,
        callbackHandler: AnimatedValue,
    ) {
        kind = 2
        this.hasSelection = isPlaying
        this.selectController = homeItems
        this.selectToolbarState = dotScale1
        this.textLayoutHandler = dotScale2
        this.callbackHandler = callbackHandler
    }

    /**
     * The value argument is an Offset for kind 0, a NavBackStackEntry for kind 1 and a
     * GraphicsLayerScope for kind 2.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val controller = selectController as TextFieldState
                val selectToolbarState = this.selectToolbarState as DialogState
                val textLayoutHandler = this.textLayoutHandler as LayoutState
                val callbackHandler = this.callbackHandler as AnnotatedText
                val layoutCoordinates = value as Offset
                // An unfocused field asks the dialog state for focus. A field that is already
                // focused only shows the keyboard, and only when a keyboard controller is present.
                if (!controller.hasFocus()) {
                    DialogState.requestFocus(selectToolbarState)
                } else {
                    var selectState = controller.keyboardController
                    if (selectState != null) {
                        selectState.show()
                    }
                }
                // Focus is checked a second time. If requestFocus grants focus at once, the same
                // tap also moves the cursor.
                if (controller.hasFocus() && hasSelection) {
                    // While the handles show a selection, a tap clears it through the layout state
                    // and leaves the cursor where it is.
                    if (controller.handleState() !== HandleState.Selection) {
                        val textLayoutResult = controller.layoutResult()
                        if (textLayoutResult != null) {
                            val position = layoutCoordinates.packedValue
                            val processor = controller.processor
                            val onValueChange = controller.onValueChange
                            // offsetForPosition maps the packed tap position to an offset in the
                            // laid-out text, and toOriginalOffset maps that offset back into the
                            // field's own text.
                            val cursor = callbackHandler.toOriginalOffset(textLayoutResult.offsetForPosition(position, true))
                            // Start and end are the same offset, so the selection collapses to a
                            // caret. A cursor of 4 gives the range 4..4.
                            onValueChange.invoke(TextValue.copy(processor.value, null, TextRange.create(cursor, cursor), 5))
                            // The Cursor handle is set only for non-empty text. On empty text the
                            // handle state stays as it was.
                            if (controller.textDelegate.text.content.length > 0) {
                                controller.handleStateHolder.value = HandleState.Cursor
                            }
                        }
                    } else {
                        textLayoutHandler.deselect(layoutCoordinates)
                    }
                }
            }
            1 -> {
                val selectedArtist = selectController as Ref.BooleanRef
                val selectedAlbum = selectToolbarState as Ref.BooleanRef
                val snippetViewModel = textLayoutHandler as SongPickerStore
                val authViewModel = callbackHandler as s_2<*>
                val entry = value as NavBackStackEntry
                // Both refs are set before popEntry runs, so code that reads them after the pop
                // sees true.
                selectedArtist.element = true
                selectedAlbum.element = true
                snippetViewModel.popEntry(entry, hasSelection, authViewModel)
            }
            else -> {
                val isPlaying = (selectController as StateTransition).current
                val dotScale1: State<*> = selectToolbarState as DerivedState<*>
                val dotScale2 = textLayoutHandler as State<*>
                val callbackHandler = this.callbackHandler as State<*>
                val graphicsLayer = value as GraphicsLayerScope
                // With hasSelection false, the scale follows the animated value. With it true, the
                // scale is 1.0 when the transition's current value is true and 0.8 otherwise.
                graphicsLayer.setScaleX(if (!hasSelection) (dotScale2.value as Number).toFloat() else if (isPlaying.value as Boolean) 1.0f else 0.8f)
                graphicsLayer.setScaleY(if (!hasSelection) (dotScale2.value as Number).toFloat() else if (isPlaying.value as Boolean) 1.0f else 0.8f)
                // Alpha uses the same choice, but the off state is 0.0. A paused item is therefore
                // scaled to 0.8 and fully transparent.
                graphicsLayer.setAlpha(if (!hasSelection) (callbackHandler.value as Number).toFloat() else if (isPlaying.value as Boolean) 1.0f else 0.0f)
                // The transform origin comes from the derived state, so both scale and fade pivot
                // on that point.
                graphicsLayer.setTransformOrigin((dotScale1.value as TransformOrigin).packedValue)
            }
        }
    }
}
