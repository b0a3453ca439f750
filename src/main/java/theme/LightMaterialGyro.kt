package theme

import android.content.Context
import androidx.core.content.ContextCompat
import com.fennevia.R

/**
 * The tint of the temple tools' CTA button while an item stays locked (TempleToolsListFragment).
 * Its colour stands nowhere in the tree: the app's grey stands in.
 */
fun lightMaterialGyro(context: Context): Int = ContextCompat.getColor(context, R.color.grey)
