package api

import api2.ApiClient
import app.analytics7.SetupLambdas
import app.payment.BookingPayment
import app.recommendations.TeltazaApi
import app.ui6.ApiStateSuccess
import dralarix.model.DralaRixData
import dralarix.model.DralaRixRequest
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import mandir.network.response.ToolItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import status.network.HttpClientHolder
import teltaza.data.TeltazaCartData
import teltaza.data.TeltazaCartItem
import teltaza.data.TeltazaCartRequest
import testing.Backend

/**
 * The models read the wire keys that their serializer copies name, in the three ways they were
 * mended: snake_case keys by @SerialName (the Teltaza cart), a key the copy renamed while the
 * property keeps its name (BookingPayment's payment_id), and a model that names its copy as its
 * serializer (the puja cart's bottom CTA and package card).
 */
@RunWith(RobolectricTestRunner::class)
class WireNamesTest {
    private val stub = Backend.start()
    /** The app's API JSON settings (SetupLambdas kind 3: the widget and screen-element registrations too). */
    private val json = Json { SetupLambdas(3)(this) }
    private val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(json) }
        defaultRequest { url(Backend.baseUrl) }
    }

    @After
    fun stop() {
        client.close()
        stub.stop()
    }

    /** The posted cart goes out as store_id/service_ff_type; its answer's page_title, checkout_cta and place_order_body are read. */
    @Test
    fun teltazaCartReadsSnakeCaseKeys() = runBlocking {
        val request = TeltazaCartRequest("kashi_vishwanath", listOf(TeltazaCartItem(id = "kv_bilva", quantity = 2)), serviceFfType = null)
        val cart = (TeltazaApi(HttpClientHolder(client)).updateCart(request) as ApiStateSuccess<*>).data as TeltazaCartData
        assertEquals("2 items", cart.checkoutCta!!.subLabel)
        assertEquals("₹102", cart.checkoutCta!!.totalAmount)
        assertEquals("kashi_vishwanath", cart.placeOrderBody!!.storeId)
        assertEquals(cart.pageTitle, cart.checkoutCta!!.storeName)
    }

    /** payment_id fills paymentOrderId. */
    @Test
    fun renamedKeyFillsTheModelsProperty() {
        val payment = json.decodeFromString(
            BookingPayment.serializer(),
            """{"payment_id":"pay_7","amount_in_minor_units":5100,"razorpay":null,"phonepe":null,"xpay":null,"payment_gateway":"razorpay","polling_details":null}""",
        )
        assertEquals("pay_7", payment.paymentOrderId)
        assertEquals(5100L, payment.amountInMinorUnits)
    }

    /** A days-active tool's days_active_info.cta_secondary fills ctaSecondary, the key its coin_spends twin reads. */
    @Test
    fun toolStateGroupReadsCtaSecondary() {
        val tool = json.decodeFromString(
            ToolItem.serializer(),
            """{"id":"bell","name":"Ghanti","access_type":"days_active_based","days_active_info":{"cta_secondary":{"cta_text":"See your days"}}}""",
        )
        assertEquals("See your days", tool.daysActiveInfo!!.ctaSecondary?.ctaText)
    }

    /** CartBottomCta and CartPackageInfo decode through their serializer copies (bottom_cta.total_amount, package_info.package_name). */
    @Test
    fun pujaCartReadsThroughItsSerializerCopies() = runBlocking {
        val request = DralaRixRequest("puja", "ganesh-puja", "p-family", tipAmount = 51)
        val cart = (ApiClient(client).fetchCart(request) as ApiStateSuccess<*>).data as DralaRixData
        assertEquals("Total", cart.bottomCta.subLabel)
        assertEquals(cart.billDetails!!.totalAmount, cart.bottomCta.totalAmount)
        assertEquals(51, cart.tipSection!!.selectedAmount)
        assertEquals("Proceed", cart.bottomCta.buttonText)
        assertEquals(true, cart.packageInfo!!.packageName!!.isNotBlank())
    }
}
