package app.ui6

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * What rememberScrollState reports for a list under a hiding header: whether the header is on,
 * whether the list has scrolled past it, whether it should show, the top padding, whether an index
 * was measured, and the callbacks that record the measured offset and index.
 */
class ScrollHeaderState(
    val visible: Boolean,
    val isScrolling: Boolean,
    val shouldShow: State<Boolean>,
    val safeAreaTopPadding: Dp,
    val scrollAmount: State<Boolean>,
    val onOffsetMeasured: (Int) -> Unit,
    val onIndexMeasured: (Int) -> Unit,
)
