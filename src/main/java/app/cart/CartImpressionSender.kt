/*
 * Sends one cart-button impression through the widget tracker once the cart holds items, and the
 * caller-owned MutableState flag turns later calls into no-ops until the caller resets it. The
 * event map joins fixed screen, widget and section labels with the store id, the item count and
 * optional fields from the arguments and the view model. A field is left out rather than sent
 * empty when its source is null, blank or not positive.
 */
package app.cart

import analytics4.CamAnalyticsTracker
import androidx.compose.runtime.MutableState
import app.checkout.StoreSelectViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import app.analytics2.TeltazaAnalytics2

suspend fun sendCartImpression(
    itemsSize: Int,
    analytics: TeltazaAnalytics2,
    storeId: String,
    cartTotal: Double,
    source: String?,
    itemInfo: String?,
    viewModel: StoreSelectViewModel,
    sent: MutableState<Boolean>
){
    // A zero or negative count skips everything, including the flag, so a later call that has
    // items still sends the impression.
    if (itemsSize > 0) {

        PROGRESS_STEPS

        if (!sent.value) {

            // The flag is set before tracking. If the cast below or trackWidget throws, the
            // impression still counts as sent and is not retried. The cast throws
            // ClassCastException for any other tracker type.
            sent.value = true

            (analytics.tracker as CamAnalyticsTracker).trackWidget(
                ScreenName.TELTAZA_L2,
                Widget.CART_CTA,
                Action.IMPRESSION,
                buildMap {

                    put(
                        EventProperty.ACTION_TYPE,
                        Action.IMPRESSION.value
                    )

                    put(
                        EventProperty.ELEMENT_TYPE,
                        "Widget"
                    )

                    put(
                        EventProperty.ELEMENT_NAME,
                        "Cart_CTA"
                    )

                    put(
                        EventProperty.SECTION_NAME,
                        "Bottom_Section"
                    )

                    put(
                        EventProperty.SECTION_POSITION,
                        0.toString()
                    )

                    put(
                        EventProperty.CURRENT_SCREEN,
                        "Teltaza_L2"
                    )

                    put(
                        EventProperty.STORE_ID,
                        storeId
                    )

                    // poweredBy is left out when null or blank. fulfilmentType is non-null here
                    // and is left out only when blank.
                    viewModel.poweredBy
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            put(
                                EventProperty.POWERED_BY,
                                it
                            )
                        }

                    viewModel.fulfilmentType
                        .takeIf { it.isNotBlank() }
                        ?.let {
                            put(
                                EventProperty.FULFILMENT_TYPE,
                                it
                            )
                        }

                    put(
                        EventProperty.QUANTITY,
                        itemsSize.toString()
                    )

                    // A total of zero or below is dropped, and 249.5 is sent as the string
                    // "249.5".
                    cartTotal
                        .takeIf { it > 0.0 }
                        ?.let {
                            put(
                                EventProperty.ITEM_AMOUNT,
                                it.toString()
                            )
                        }

                    // Only null is skipped here, so an empty source or item info string still goes
                    // into the map.
                    source?.let {
                        put(
                            ScreenProperty.PREVIOUS_SCREEN,
                            it
                        )
                    }

                    itemInfo?.let {
                        put(
                            EventProperty.ITEM_INFO,
                            it
                        )
                    }

                    put(
                        EventProperty.COINS_DISCOUNT_FLAG,
                        false.toString()
                    )
                }
            )
        }
    }
}
