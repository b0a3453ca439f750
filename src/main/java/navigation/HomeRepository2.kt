package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fennevia.adapter.SearchOccupationAdapter

/**
 * The arguments of the occupation search (SearchOccupationFragment reads them by navArgs), as the
 * actions that open it put them (KundliFormFragmentDirections, NavagrahProfileFragmentDirections):
 * the source screen, the occupation id to preselect ("occupationId", may be absent) and the
 * listener that gets the pick.
 */
class HomeRepository2(
    val source: String,
    val occupation: String?,
    val onOccupationClickListener: SearchOccupationAdapter.OnOccupationClickListener
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeRepository2 {
            bundle.classLoader = HomeRepository2::class.java.classLoader
            return HomeRepository2(
                bundle.getString("source")!!,
                bundle.getString("occupationId"),
                bundle.getSerializable("onOccupationClickListener") as SearchOccupationAdapter.OnOccupationClickListener
            )
        }
    }
}
