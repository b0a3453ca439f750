package app.product

import functions.ActionCallback
import functions.Controller

/** Kind 0 forwards a swipe without a deeplink; other kinds forward a video only when its URL is not blank. */
class VideoSwipeHandler(
    val callback: Controller,
    val kind: Int,
) : ActionCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // The swipe path fills the first and last slots with empty strings.
                callback.invoke("", p1 as Int, p2 as Int, p3 as String, "")
            }
            else -> {
                val url = p1 as String
                // The timestamp must be a boxed Float; an Int or Double here throws.
                val timestamp = p2 as Float
                val videoType = p3 as String
                // Blank URLs, including whitespace-only ones, are dropped and the callback is not
                // called.
                if (url.isNotBlank()) {
                    callback.invoke(url, "", "", timestamp, videoType)
                }
            }
        }
        return Unit
    }
}
