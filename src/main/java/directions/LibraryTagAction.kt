package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fennevia.R

/**
 * Opens a library tag's collection (LibraryTabListingFragment), carrying the tag id and the source
 * that its Args read as id and source.
 */
data class LibraryTagAction(
    val id: String,
    val source: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.libraryTabListingFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("id", id)
            putString("source", source)
        }
}
