/*
 * Function object that turns one argument into a navigation call chosen by its fixed index: song
 * playback, two identical PujaL2 routes, a product page built from a cart item, stories, or reels
 * for any other index. It always returns Unit.
 */
package app.ui2

import app.lastviewed.PujaCartItem
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import com.fennevia.common.navigation.navigateWithMusicPlayer
import com.fennevia.common.navigation.Screen
import androidx.navigation.NavController

class NavigationHandler(
    @JvmField val navigator: NavController,
    @JvmField val index: Int
) : (Any?) -> Any? {

    /**
     * The argument is cast per branch; a wrongly typed argument throws, and indexes 0, 3 and the
     * fallback also reject null, while 1, 2 and 4 accept it.
     */
    override fun invoke(it: Any?): Any? {
        when (index) {
            0 -> {
                val songId = it as String
                navigator.navigateWithMusicPlayer(Screen.MusicPlayer(songId))
            }
            1 -> navigator.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(it as CtaMetaData?)))
            2 -> navigator.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(it as CtaMetaData?)))
            3 -> {
                val cartItem = it as PujaCartItem
                val storeId = cartItem.storeId
                val productId = cartItem.productId
                // The cart item's serviceType goes into the query map under service_type, together
                // with its storeId and productId, and the whole CtaMetaData is serialized to JSON
                // for the route.
                navigator.navigate(Screen.DralaRixPage(CtaMetaDataCodec.toJsonString(CtaMetaData(query = mapOf("service_type" to cartItem.serviceType), storeId = storeId, productId = productId))))
            }
            4 -> navigator.navigate(Screen.Stories(it as String?))
            else -> {
                val collectionId = it as String
                navigator.navigate(Screen.Reels(collectionId = collectionId, entryPoint = "mandir_chip"))
            }
        }
        return Unit
    }
}
