package selection

import androidx.compose.runtime.compositionLocalOf

/**
 * The SKU choice a featured stores card page provides to its selection widget: the chosen SKUs by
 * group, the option chosen in each group, and what to do when the choice changes.
 */
class SkuSelectionState(
    val selected: Map<String, Set<String>>,
    val selections: Map<String, String>,
    val onSelectionChange: (Map<String, String>) -> Unit,
)

val LocalSkuSelectionState = compositionLocalOf<SkuSelectionState?> { null }
