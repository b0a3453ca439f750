package viewer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Pinch-zoom state of the media viewer's current page: the zoom factor (1 = fitted, at most
 * [MAX_ZOOM]), the pan offset, and whether a transform gesture is under way.
 */
@Stable
class ViewerState(val zoomEnabled: Boolean) {
    private val zoom = MutableStateFlow(1f)
    val zoomFlow: StateFlow<Float> = zoom
    private val transforming = MutableStateFlow(false)
    val transformFlow: StateFlow<Boolean> = transforming
    private val pan = MutableStateFlow(Offset.Zero)
    val offsetFlow: StateFlow<Offset> = pan

    /** Applies one step of a pinch/pan; back at 1x the offset returns to the centre. */
    fun onTransform(zoomChange: Float, panChange: Offset) {
        if (!zoomEnabled) return
        transforming.value = true
        val newZoom = (zoom.value * zoomChange).coerceIn(1f, MAX_ZOOM)
        zoom.value = newZoom
        pan.value = if (newZoom == 1f) Offset.Zero else pan.value + panChange
    }

    fun onTransformEnd() {
        transforming.value = false
    }

    /** Back to the fitted page (on a page change and when the viewer leaves). */
    fun reset() {
        zoom.value = 1f
        pan.value = Offset.Zero
        transforming.value = false
    }

    companion object {
        const val MAX_ZOOM = 4f
    }
}

@Composable
fun rememberViewerState(zoomEnabled: Boolean): ViewerState = remember(zoomEnabled) { ViewerState(zoomEnabled) }

/**
 * Pinch-zoom and, while zoomed, pan for the page this modifier sits on. A one-finger drag at 1x
 * is left unconsumed so the pager still swipes.
 */
fun Modifier.viewerTransform(state: ViewerState): Modifier = composed {
    val zoom by state.zoomFlow.collectAsState()
    val offset by state.offsetFlow.collectAsState()
    pointerInput(state) {
        awaitEachGesture {
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                if (event.changes.size > 1 || state.zoomFlow.value > 1f) {
                    state.onTransform(event.calculateZoom(), event.calculatePan())
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
            state.onTransformEnd()
        }
    }.graphicsLayer {
        scaleX = zoom
        scaleY = zoom
        translationX = offset.x
        translationY = offset.y
    }
}
