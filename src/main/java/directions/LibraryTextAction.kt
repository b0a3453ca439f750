package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fennevia.R

/**
 * Opens a library item's reading page (LibraryReadingExperienceFragment): its Args read the section
 * title as tagDescription and the vertical and horizontal positions as positionV and positionH;
 * source and positionTab go with no value.
 */
data class LibraryTextAction(
    val id: String,
    val tagName: String?,
    val tagDescription: String?,
    val positionV: String,
    val positionH: String,
    val format: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.libraryReadingExperienceFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("id", id)
            putString("source", null)
            putString("tagName", tagName)
            putString("tagDescription", tagDescription)
            putString("positionV", positionV)
            putString("positionH", positionH)
            putString("positionTab", null)
            putString("format", format)
        }
}
