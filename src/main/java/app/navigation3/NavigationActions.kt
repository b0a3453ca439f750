/*
 * Maps an integer kind, fixed at construction, to one navigation action that runs each time the
 * one-argument function is invoked. The untyped argument is cast to whatever that kind needs and
 * then turned into a Screen route. For PujaL2, DralaRixPage and PujaFulfilmentAddOn, CtaMetaData
 * is serialized to JSON first. Other kinds pass the argument to the music-player helper or the
 * back helper, or, for kinds with no branch, treat it as a NavOptionsBuilder. The instance holds
 * only the controller and the kind, so the same object can be invoked repeatedly.
 */
package app.navigation3

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.lastviewed.PujaCartItem
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateBack
import com.fennevia.common.navigation.navigateWithMusicPlayer as openMusicDirect

/**
 * Implementing the function type lets an instance be passed directly wherever a (Any?) -> Unit
 * callback is expected.
 */
internal class NavigationActions(
    private val navigator: NavHostController,
    private val kind: Int,
) : ((Any?) -> Unit) {
    /**
     * Kinds 0, 5, 6, 13, 14, 21, 22 expect a CtaMetaData and open PujaL2; 2 expects a CtaMetaData
     * and 7, 15, 23 a PujaCartItem for DralaRixPage; 1, 8 to 12 and 19 expect a track id String;
     * 18 ignores p1.
     */
    override fun invoke(p1: Any?) {
        // No cast is checked against kind beforehand, so a null or mismatched argument throws at
        // the cast before any navigation happens.
        when (kind) {
            0 -> navigator.navigate(
                Screen.PujaL2(
                    metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData),
                ),
            )

            1 -> navigator.openMusicDirect(Screen.MusicPlayer(p1 as String))
            2 -> navigator.navigate(
                Screen.DralaRixPage(
                    metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData),
                ),
            )

            // Kinds 3 and 16 open Stories with p1 as the action id; kinds 4 and 17 open Reels with
            // p1 as the reel id and the fixed entry point mandir_chip.
            3 -> navigator.navigate(Screen.Stories(actionId = p1 as String))
            4 -> navigator.navigate(Screen.Reels(reelId = p1 as String, entryPoint = "mandir_chip"))
            5 -> navigator.navigate(Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData)))
            6 -> navigator.navigate(
                Screen.PujaL2(
                    metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData),
                ),
            )

            // The cart item is repacked into a CtaMetaData whose query holds only service_type.
            // After the first cast p1 is smart-cast, so storeId and productId are read from the
            // same item.
            7 -> navigator.navigate(
                Screen.DralaRixPage(
                    metaDataJson = CtaMetaData(
                        query = mapOf("service_type" to (p1 as PujaCartItem).serviceType),
                        storeId = p1.storeId,
                        productId = p1.productId,
                    ).let { CtaMetaDataCodec.toJsonString(it) },
                ),
            )

            8 -> navigator.openMusicDirect(Screen.MusicPlayer(p1 as String))
            9 -> navigator.openMusicDirect(Screen.MusicPlayer(p1 as String))
            10 -> navigator.openMusicDirect(Screen.MusicPlayer(p1 as String))
            11 -> navigator.openMusicDirect(Screen.MusicPlayer(p1 as String))
            12 -> navigator.openMusicDirect(Screen.MusicPlayer(p1 as String))
            13 -> navigator.navigate(
                Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData)),
            )

            14 -> navigator.navigate(
                Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData)),
            )

            15 -> navigator.navigate(
                Screen.DralaRixPage(
                    metaDataJson = CtaMetaData(
                        query = mapOf("service_type" to (p1 as PujaCartItem).serviceType),
                        storeId = p1.storeId,
                        productId = p1.productId,
                    ).let { CtaMetaDataCodec.toJsonString(it) },
                ),
            )

            16 -> navigator.navigate(Screen.Stories(actionId = p1 as String))
            17 -> navigator.navigate(Screen.Reels(reelId = p1 as String, entryPoint = "mandir_chip"))
            // Kind 18 reads no argument, so any value, including null, is accepted.
            18 -> navigator.navigateBack()
            19 -> navigator.openMusicDirect(Screen.MusicPlayer(p1 as String))
            // Kind 20 passes p1 as the first PaymentGateway argument and fixes the source to puja.
            20 -> navigator.navigate(
                Screen.PaymentGateway(
                    p1 as String,
                    source = "puja",
                ),
            )

            21 -> navigator.navigate(
                Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData)),
            )

            22 -> navigator.navigate(
                Screen.PujaL2(metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData)),
            )

            23 -> navigator.navigate(
                Screen.DralaRixPage(
                    metaDataJson = CtaMetaData(
                        query = mapOf("service_type" to (p1 as PujaCartItem).serviceType),
                        storeId = p1.storeId,
                        productId = p1.productId,
                    ).let { CtaMetaDataCodec.toJsonString(it) },
                ),
            )

            // Kind 24 is the only kind that routes to PujaFulfilmentAddOn.
            24 -> navigator.navigate(
                Screen.PujaFulfilmentAddOn(
                    metaDataJson = CtaMetaDataCodec.toJsonString(p1 as CtaMetaData),
                ),
            )

            else -> (p1 as NavOptionsBuilder).apply {
                // Popping inclusively up to the graph's own id removes every back-stack entry, and
                // single-top avoids stacking a duplicate. This branch only edits the builder and
                // does not navigate itself.
                popUpTo(navigator.graph.id) { inclusive = true }
                launchSingleTop = true
            }
        }
    }
}
