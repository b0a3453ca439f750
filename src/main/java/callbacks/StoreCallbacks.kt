package callbacks

import teltaza.data.FeaturedStoresCardItemV0
import teltaza.data.FeaturedStoresCardWidgetV0

/**
 * The featured stores card's reports (app/widgets/FeaturedStoresCard.kt): a page shown, a swipe to a
 * page (with the swipe count), a page's SKU choice shown, its media tapped, a SKU picked and its footer tapped.
 */
class StoreCallbacks(
    val onPageImpression: (FeaturedStoresCardItemV0, Int) -> Unit,
    val onSwipe: (FeaturedStoresCardWidgetV0, Int, Int) -> Unit,
    val onSkuImpression: (FeaturedStoresCardItemV0, Int) -> Unit,
    val onMediaClick: (FeaturedStoresCardItemV0, Int) -> Unit,
    val onSkuAction: (FeaturedStoresCardItemV0, Int, Any?) -> Unit,
    val onFooterClick: (FeaturedStoresCardItemV0, Int, Set<String>) -> Unit,
)
