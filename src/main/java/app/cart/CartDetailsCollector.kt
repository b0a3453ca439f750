/*
 * Reacts to each payment response string on the submit events flow. It builds a JSON snapshot of
 * the current cart from the checkout view model and stores that snapshot in CartDetailsCache,
 * together with a digits-only total. It then forwards the response to handlePaymentResponse, but
 * only if the response parses as a JSON object. The cache is written before parsing, so it is
 * updated even for responses that are later skipped.
 */
package app.cart

import app.ui6.ApiStateSuccess
import cache.CartDetailsCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import teltaza.data.CartState
import app.payment2.PaymentViewModel
import util.intField
import util.stringField
import app.checkout.CheckoutViewModel

class CartDetailsCollector(
    private val cartState: CheckoutViewModel,
    private val scope: CoroutineScope,
    private val cartSource: PaymentViewModel,
    private val ioScope: CoroutineScope,
    private val cartRepository: ga.p_2,
    private val flowF: r2.z0_2,
    private val flowG: r2.z0_2,
    private val flowH: r2.z0_2,
    private val detailsBuilder: Json,
    private val flowJ: r2.z0_2,
    private val flowK: r2.z0_2,
    private val flowL: r2.y0_2
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val paymentResponse = value
        // Cart data is read only from a success state; any other state leaves items and CTA null
        // and totalAmount empty.
        val cartResponse =
            (cartState.state.value as? ApiStateSuccess<*>)?.data as CartState?
        val itemsList = cartResponse?.items
        val checkoutCta = cartResponse?.checkoutCta
        // Only digits and dots are kept, so "Rs 1,234.50" becomes "1234.50"; a missing CTA gives
        // "".
        val totalAmount = checkoutCta?.totalAmount?.filter { it.isDigit() || it == '.' } ?: ""
        val quantities = cartState.quantities.value
        val summary = itemsList?.buildCartSummary()
        val selectedTip = cartState.tipAmount.value
        val tipPresetAmounts = presetAmounts
        val details = runCatching {
            buildJsonObject {
                // Only positive quantities count: for {a=2, b=0, c=1} the count is 3 and items
                // lists only a and c.
                intField("cart_item_count", quantities.values.filter { it > 0 }.sum())
                put("items", buildJsonArray {
                    quantities.entries.filter { it.value > 0 }.forEach { (id, qty) ->
                        add(buildJsonObject {
                            stringField("id", id)
                            intField("quantity", qty)
                        })
                    }
                })
                // A null, zero or negative tip leaves tip_amount out entirely.
                selectedTip?.takeIf { it > 0 }?.let { tip ->
                    intField("tip_amount", tip)
                }
                put("bill_items", buildJsonArray {
                    (summary?.get("line_items") as? List<Map<*, *>>)?.forEach { billItem ->
                        add(buildJsonObject {
                            // A bill line without a label or value is written as "NA" instead of
                            // being dropped.
                            stringField("label", billItem["label"]?.toString() ?: "NA")
                            stringField("value", billItem["value"]?.toString() ?: "NA")
                        })
                    }
                })
                summary?.get("total_value")?.let { stringField("total_value", it.toString()) }
            }.toString()
        }.getOrDefault("")
        val totalAmountValue = totalAmount
        val cartDetailsJsonValue = details

        // A blank total keeps the previously cached value instead of clearing it.
        if (totalAmountValue.isNotBlank()) {
            CartDetailsCache.cachedValueDiscounted = totalAmountValue
        }

        if (cartDetailsJsonValue.isNotBlank()) {
            CartDetailsCache.cachedCartDetailsJson = cartDetailsJsonValue
        }

        // Malformed or non-object responses give null here, which skips handlePaymentResponse;
        // valid responses are passed both raw and parsed.
        val responseJson = runCatching { Json.parseToJsonElement(paymentResponse).jsonObject }.getOrNull()
        if (responseJson != null) {
            handlePaymentResponse(
                cartSource, ioScope, cartRepository,
                flowF,
                flowG,
                flowH,
                detailsBuilder,
                flowJ,
                flowK, flowL, paymentResponse, responseJson,
            )
        }
    }
}
