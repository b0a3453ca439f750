/*
 * Reports a banner event, given its name, position, store id and deeplink, to up to two trackers,
 * each gated by its own flag. The class is itself a four-argument function, so an instance can be
 * passed wherever a callback of that shape is expected.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import com.fennevia.common.navigation.CtaMetaData
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import payload.StoreHeaderItem

class  BannerClickHandler(
    private val trackingEnabled: Boolean,
    private val bannerAnalytics: PujaEventTracker,
    private val bannerTimings: PujaViewModel,
    private val pujaEnabled: Boolean,
    private val cartTracker: PujaEventTracker2,
    private val navParams: CtaMetaData?,
    private val storeState: CheckoutSuccessState?
) : (String, Int, String, String) -> Unit {
    override fun invoke(bannerName: String, position: Int, storeId: String, deeplinkUrl: String) {
        if (trackingEnabled) {
            // A blank storeId falls back to whatever extractStoreIdFromUrl yields for the
            // deeplink, so the first tracker gets a URL-derived id when the caller passes "".
            val finalId = if (storeId.isNotBlank()) {
                storeId
            } else {
                extractStoreIdFromUrl(deeplinkUrl)
            }
            val timeTakenSelected = bannerTimings.getSelectedEntriesText()
            bannerAnalytics.trackBannerImpression(
                bannerName, position, finalId, bannerName, timeTakenSelected,deeplinkUrl
            )
        }
        if (pujaEnabled) {
            // This tracker ignores the storeId argument. It uses the navigation store id and the
            // first StoreHeaderItem title instead, and each becomes "" when any link in its chain
            // is null.
            cartTracker.trackBannerImpression(
                navParams?.storeId ?: "",
                bannerName,
                position,
                storeState?.data?.storeItems?.filterIsInstance<StoreHeaderItem>()?.firstOrNull()?.payload?.title?.text
                    ?: "",deeplinkUrl
            )
        }
    }

}
