package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.media.MediaMetadataRetriever
import databinding.OfferingsPoojaStatusOrderMediaItemBinding
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderMedia
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a frame of the order video and shows it as thumbnail on the main thread
 */
suspend fun onOrderMediaVideoThumbnailLoad(
    orderMedia: OrderMedia?,
    binding: OfferingsPoojaStatusOrderMediaItemBinding
) {
    try {
        val retriever = MediaMetadataRetriever()
        val thumbnail = try {
            // A null media URL makes setDataSource throw, and the catch below leaves the thumbnail
            // empty.
            retriever.setDataSource(orderMedia?.media?.media_url, HashMap())

            // 2000000 microseconds is the 2 s mark. OPTION_CLOSEST_SYNC picks the nearest sync frame,
            // so the image can come from slightly before or after that mark.
            retriever.getFrameAtTime(
                2000000L,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
        } finally {
            retriever.release()
        }

        // Only the view update moves to the main thread. The frame read stays on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) {
            binding.thumbnailImage.setImageBitmap(thumbnail)
        }
    } catch (e: Exception) {
        // The thumbnail stays empty when the frame can't be read
    }
}
