package cn

import android.view.View

/**
 * Binds the view that the pooja card's thumbnail stub inflates (item_video_thumbnail), as the
 * services feed calls it when a cover video is paused.
 */
object ThumbnailStubHelper {
    @JvmStatic
    fun bindThumbnail(view: View): ItemVideoThumbnailBinding = ItemVideoThumbnailBinding.bind(view)
}
