/*
 * Adds a fixed horizontal gap of 16 pixels on both sides of every RecyclerView item, leaving top
 * and bottom offsets as given.
 */
package recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Raw pixels, not dp; two items side by side in a horizontal list end up 32 px apart.
     */
    private val spacingPx = 16

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacingPx
        outRect.right = spacingPx
    }
}
