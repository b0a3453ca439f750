package app.ordertracker

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Content of the nudge's AnimatedVisibility: the current item shown as a single-item
 * tracker on a clickable background. Nothing is drawn while no item is set.
 */
fun nudgeAnimationContent(
    itemState: MutableState<OrderStatusTrackerItemV0?>,
    dismissState: MutableState<Boolean>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val value = itemState.value
    if (value != null) {
        // The box fills the whole area, and a tap anywhere on it sets dismissState to false. With
        // a null indication, no ripple is drawn.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(NudgeBackgroundColor, RectangleShape)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    onClick = remember { { dismissState.value = false } }
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The current item is wrapped in a fresh widget whose other fields take their
            // defaults. The widget is therefore visible, has a null id and has empty meta data.
            OrderStatusTracker(
                GlobalOrderStatusTrackerNudgeV0(items = listOf(value)),
                Modifier.fillMaxWidth().padding(start = 10.dp, end = 10.dp, bottom = NudgeBottomPadding)
            )
        }
    }
}

/** Stores the first value and the meta data of an event; the second value is ignored. */
fun nudgeEventHandler(
    visibleState: MutableState<String?>,
    metaState: MutableState<Map<String, String>>
): (String?, String?, Map<String, String>) -> Unit = { first, _, meta ->
    visibleState.value = first
    metaState.value = meta
}
