package visibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Calls [onVisible] when the element is laid out with a visible area in the window. It may be
 * called on every layout pass while visible; callers keep their own once-only flag.
 */
fun Modifier.onFirstVisible(onVisible: () -> Unit): Modifier =
    onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        if (coordinates.isAttached && bounds.width > 0f && bounds.height > 0f) onVisible()
    }
