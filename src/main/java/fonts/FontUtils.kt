package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource as a Typeface (AstroProfilesAdapter's getFont(fontRes, context)).
 */
object FontUtils {
    fun getFont(fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
