/*
 * Handles a banner click given as name, position, store id and deeplink, and can send two
 * independent analytics events for it. A banner impression goes through bannerTracker when
 * trackBanner is set, and a PUJA_L2 banner click widget event goes through storeTracker when
 * trackStore is set. The store branch also passes the first store card's image URLs from
 * bannerState to sectionLoader, so the loader only runs when trackStore is true.
 */
package app.puja2

import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import analytics.puja.PujaEventTracker
import analytics.puja.PujaEventTracker2
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import app.payload2.L2StoreCard as StoreCard

class BannerClickHandler2(
    private val trackBanner: Boolean,
    private val bannerTracker: PujaEventTracker,
    private val filter: PujaViewModel,
    private val trackStore: Boolean,
    private val storeTracker: PujaEventTracker2,
    private val store: CtaMetaData?,
    private val productState: CheckoutSuccessState?,
    private val sectionLoader: ((List<String>, Int, String) -> Unit)?,
    private val bannerState: CheckoutSuccessState,
) : (String, Int, String, String) -> Unit {
  override fun invoke(
      bannerName: String,
      position: Int,
      storeId: String,
      deeplinkUrl: String,
  ) {
    if (trackBanner) {
      // A blank storeId falls back to whatever extractStoreIdFromUrl derives from the deeplink; a
      // non-blank one is used as given.
      val resolvedStoreId =
          storeId.ifBlank { extractStoreIdFromUrl(deeplinkUrl) }
      // The banner name doubles as the banner id.
      bannerTracker.trackBannerImpression(
          bannerName = bannerName,
          position = position,
          storeId = resolvedStoreId,
          bannerId = bannerName,
          selectedFilters = filter.selectedEntriesText,
          deeplink = deeplinkUrl,
      )
    }
    if (trackStore) {
      val sid = store?.storeId ?: ""
      // The store name is the title of the first L2 store card in productState; any missing link
      // in that chain gives an empty string.
      val sn =
          productState?.page?.items
              ?.filterIsInstance<StoreCard>()
              ?.firstOrNull()
              ?.payload
              ?.title
              ?.text
              ?: ""
      storeTracker.tracker.trackWidget(
          screenName = ScreenName.PUJA_L2,
          widget = Widget.BANNER,
          action = Action.CLICK,
          properties =
              buildMap<EventProperty, Any> {
                put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                put(EventProperty.ELEMENT_TYPE, "Banner")
                // Only the element name gets a default: a blank bannerName reports ELEMENT_NAME as
                // Puja_details_banner while BANNER_NAME stays blank.
                put(EventProperty.ELEMENT_NAME, bannerName.ifBlank { "Puja_details_banner" })
                put(EventProperty.ELEMENT_POSITION, position.toString())
                put(EventProperty.BANNER_NAME, bannerName)
                put(EventProperty.BANNER_POSITION, position.toString())
                put(EventProperty.SECTION_NAME, "Puja_details_banner")
                put(EventProperty.SECTION_POSITION, "0")
                put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                put(EventProperty.STORE_ID, sid)
                put(EventProperty.FILTER_DETAILS, "NA")
                put(EventProperty.DEEPLINK, deeplinkUrl)
                // Store details are attached only when a store name was found, even if sid is
                // empty.
                if (sn.isNotBlank()) {
                  put(
                      EventProperty.STORE_DETAILS,
                      PujaEventTracker2.buildStoreDetails(sid, sn),
                  )
                }
              },
      )
      sectionLoader?.let { loader ->
        val card = bannerState.page.items.filterIsInstance<StoreCard>().firstOrNull()
        // Media items are used whenever media.items is non-null, even if that list is empty;
        // images are the fallback only for null, and entries with a null url are dropped.
        val imageUrls =
            (card?.payload?.media?.items ?: card?.payload?.images)
                ?.mapNotNull { it.url }
                .orEmpty()
        // With no URLs the loader is not called.
        if (imageUrls.isNotEmpty()) {
          loader(imageUrls, position, card?.payload?.title?.text ?: "")
        }
      }
    }
  }
}
