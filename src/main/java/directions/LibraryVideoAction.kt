package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fennevia.R

/**
 * Opens a library item's video (HomeVideoPlayerFragment), carrying what its Args read as title,
 * subtitle and video_url.
 */
data class LibraryVideoAction(
    val title: String?,
    val subtitle: String?,
    val videoUrl: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.homeVideoPlayerFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("title", title)
            putString("subtitle", subtitle)
            putString("video_url", videoUrl)
        }
}
