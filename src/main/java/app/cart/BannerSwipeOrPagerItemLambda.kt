/*
 * Serves as one function object for two pager callbacks, chosen by the secondary constructor: case
 * 0 reports a banner swipe to analytics, and the other case renders one banner page and wires up
 * its click. Both constructors pack their arguments into the same four untyped slots plus
 * sectionPosition, and invoke casts them back by caseId, so what each slot means depends on which
 * constructor built the object. In case 0 the four invoke arguments are the page index, swipe
 * count, manual flag and direction string; in the other case they are passed straight on to the
 * composable page content.
 */
package app.cart

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import app.checkout.StoreSelectViewModel
import app.analytics2.TeltazaAnalytics2
import app.banners.BannerItem
import app.components.RemoteImage
import app.ui.noRippleClickable
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The slots are untyped, so a cast in invoke throws ClassCastException if the private constructor
 * is given arguments that do not match its caseId.
 */
class BannerSwipeOrPagerItemLambda private constructor(
    private val caseId: Int,
    private val primary: Any?,
    private val sectionPosition: Int,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Swipe-analytics case: the view model goes in primary, the analytics wrapper in secondary,
     * the store id in tertiary and the previous screen in quaternary.
     */
    constructor(viewModel: StoreSelectViewModel, analytics: TeltazaAnalytics2, storeId: String, sectionPosition: Int, previousScreen: String?) : this(0, viewModel, sectionPosition, analytics, storeId, previousScreen)
    /**
     * Page-rendering case: the banner count is stored in sectionPosition and used as the modulus
     * for page indices, so it must be positive; shape, onAction and onIndex fill secondary,
     * tertiary and quaternary.
     */
    constructor(list: ArrayList<*>, size: Int, shape: RoundedCornerShape, onAction: (String?, String?, Map<String, String>) -> Unit, onIndex: (Int) -> Unit) : this(1, list, size, shape, onAction, onIndex)

    override fun invoke(page: Any?, swipeCount: Any?, isManual: Any?, direction: Any?) {
        when (caseId) {
            0 -> {
                val viewModel = primary as StoreSelectViewModel
                val analytics = secondary as TeltazaAnalytics2
                val storeId = tertiary as String
                val previousScreen = quaternary as String?
                val pageIndex = page as Int
                val count = swipeCount as Int
                val manual = isManual as Boolean
                val swipeDirection = direction as String
                val swipeType = if (manual) "manual" else "auto"
                // A blank fulfilment type becomes null, so the check below leaves the key out of
                // the event.
                val fulfilmentType: String? = viewModel.fulfilmentType.ifBlank { null }
                val poweredBy = viewModel.poweredBy
                // Example: page 2, swipeCount 3, isManual true and direction "left" give POSITION
                // "2", SWIPE_COUNT "3", SWIPE_TYPE "manual" and SWIPE_DIRECTION "left".
                val event = buildMap<Any, String> {
                    put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                    put(EventProperty.ELEMENT_TYPE, "Swipe")
                    put(EventProperty.ELEMENT_NAME, "Banner")
                    put(EventProperty.SECTION_NAME, "Promotional_banner")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_L2")
                    put(EventProperty.STORE_ID, storeId)
                    // Powered-by is sent only when it is present and not blank.
                    if (poweredBy != null && !poweredBy.isBlank()) {
                        put(EventProperty.POWERED_BY, poweredBy)
                    }
                    if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                        put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                    }
                    put(EventProperty.POSITION, pageIndex.toString())
                    put(EventProperty.SWIPE_TYPE, swipeType)
                    put(EventProperty.SWIPE_DIRECTION, swipeDirection)
                    put(EventProperty.SWIPE_COUNT, count.toString())
                    put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                    // Previous screen is added whenever it is non-null, even if blank, unlike the
                    // two optional keys above.
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                }
                (analytics.tracker as CamAnalyticsTracker).trackEvent(ScreenName.TELTAZA_L2, Widget.BANNER, Action.SWIPE, event)
            }

            else -> {
                // Example: with 4 banners, page 9 maps to index 9 % 4 = 1, so the pager can report
                // more pages than the list holds and the banners repeat.
                val list = primary as ArrayList<*>
                val shape = secondary as RoundedCornerShape
                @Suppress("UNCHECKED_CAST")
                val onAction = tertiary as (String?, String?, Map<String, String>) -> Unit
                // A click first reports the wrapped index through onIndex, then passes the banner
                // deeplink to onAction with a null second value and an empty map.
                @Suppress("UNCHECKED_CAST")
                val onIndex = quaternary as (Int) -> Unit
                // Pager page content; the page index wraps around the banner count
                val pageContent: @Composable PagerScope.(Int) -> Unit = { pageIndex ->
                    val index = pageIndex % sectionPosition
                    val banner = list[index] as BannerItem
                    val deeplink = banner.deeplink
                    RemoteImage(
                        banner.imageUrl,
                        null,
                        Modifier.width(328.dp).height(140.dp).clip(shape)
                            .noRippleClickable(onClick = {
                                onIndex(index)
                                onAction(deeplink, null, emptyMap())
                            })
                            .testTag("puja_sdui_media_card_image_2"),
                        ContentScale.Crop
                    )
                }
                // The pager hands in scope, page, composer and change flags
                @Suppress("UNCHECKED_CAST")
                (pageContent as (Any?, Any?, Any?, Any?) -> Unit)(page, swipeCount, isManual, direction)
            }
        }
    }
}
