/*
 * When autoRotate is set, waits one second and then reports the item on the pager's current page
 * through the callback, with its name, position, deeplink and merged params.
 */
package app.ui.customwidget

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

class RotationTask(
    private val autoRotate: Boolean,
    private val context: PagerState,
    private val items: List<MediaItem>,
    private val defaultText: String,
    private val params: Map<String, String>,
    private val callback: ((String, Int, Int, String, Map<String, String>) -> Unit)?,
    private val index: Int
) {
    suspend fun run() {
        if (!autoRotate) return
        delay(1000)
        // coerceAtLeast(1) keeps the modulo valid for an empty list; there getOrNull yields null,
        // so defaultText and params are reported unchanged. With 3 items, page 4 maps to 1.
        val pageCount = items.size.coerceAtLeast(1)
        val slot = context.currentPage
        val item = items.getOrNull(slot % pageCount)
        val deeplink = item?.deeplink.orEmpty()
        val text = item?.let { MediaWidget.resolveElementName(defaultText, it) } ?: defaultText
        val merged = item?.let { MediaWidget.mergeEventParams(params, it) } ?: params
        callback?.invoke(text, slot % pageCount, index, deeplink, merged)
    }
}
