package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fennevia.R

/**
 * Opens a library item's PDF (PDFViewFragment), carrying the item id that its Args read as id.
 */
data class LibraryPdfAction(
    val id: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.PDFViewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("id", id)
        }
}
