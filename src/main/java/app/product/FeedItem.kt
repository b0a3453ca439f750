/*
 * Renders a rating sheet at full width as a three-argument composable callback. The second
 * argument is the Composer and the third is its changed flags, while the first is unused. Every
 * value the sheet needs is captured at construction and forwarded unchanged, so this class adds no
 * state of its own.
 */
package app.product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import functions.ActionCallback
import app.payload2.RatingSheetCard
import rating.ratingSheet

class FeedItem(
    @JvmField val state: RatingSheetCard,
    @JvmField val columns: Int,
    @JvmField val selectedIds: Set<*>,
    @JvmField val title: String,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: (Any?) -> Unit,
    @JvmField val onLongClick: (Any?) -> Unit,
    @JvmField val onAction: (Any?) -> Unit,
    @JvmField val onSelect: (Any?, Any?) -> Unit,
    @JvmField val onRetry: () -> Unit,
) : ActionCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val flags = p3 as Int
        // Masking with 0x11 lets the body be skipped only when the result is 16 and bit 0 is
        // clear. For example, flags 16 may skip, while flags 17 or 0 always run ratingSheet.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            // The sheet receives the wrapper's payload rather than the RatingSheetCard itself,
            // along with all five callbacks in their constructor order.
            ratingSheet(
                state.payload,
                columns,
                selectedIds,
                title,
                enabled,
                onClick,
                onLongClick,
                onAction,
                onSelect,
                onRetry,
                Modifier.fillMaxWidth(),
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
