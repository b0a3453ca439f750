package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fennevia.R
import com.fennevia.v2.home.base.model.ImageNav

/**
 * The action from the mahabhadar screen to the stories screen (HomeImageCardViewHolder builds it
 * when that screen is the current destination). It carries the same arguments as
 * HomeFragmentDirections' action to the stories screen, with source, message and messageId
 * written as nulls.
 */
data class MahabhadarToStoriesDirections(
    val orientation: String?,
    val imageType: String?,
    val imageArr: ImageNav?,
    val counter: Int
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_fragment_mahabhadar_to_storiesFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("orientation", orientation)
            putString("image_type", imageType)
            putSerializable("imageArr", imageArr)
            putInt("counter", counter)
            putString("source", null)
            putString("message", null)
            putString("messageId", null)
        }
}
