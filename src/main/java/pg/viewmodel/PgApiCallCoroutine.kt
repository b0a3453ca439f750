/*
 * Builds and sends the payment gateway requests from the view model's InitRequest and
 * PaymentToken. postPayment POSTs a JSON body containing the payment mode and SDK context, and
 * fetchEncryptionKey sends a GET with no body. Both use the same Authorization header and choose
 * the API prefix by environment. Each returns the helper's StatusResult as is, which may be null.
 */
package pg.viewmodel

import app.environment.MerchantEnvironment
import app.http.getRequest
import app.http.postRequest
import app.logging2.Logger2
import app.model.SdkContext
import app.network.getApiManager
import app.sdk.PaymentSdkHelper
import app.security.ssl.StatusResult
import app.url.buildApiUrl
import org.json.JSONObject
import pg.api.PgPayRequest
import pg.models.PgFlowType

class PgApiCallCoroutine(private val viewModel: B2bPgBaseViewModel) {

    suspend fun postPayment(): StatusResult? {
        val objectFactory = viewModel.objectFactory
        val request = viewModel.request

        val sdkContext = objectFactory.get(SdkContext::class.java)
        Logger2.info("APIHelperV2", "starting pg payment api call", null)

        // Sends "O-Bearer <token>" in a test environment and "Bearer <token>" otherwise.
        val header = linkedMapOf<String, String>().apply {
            put(
                "Authorization",
                "${if (PaymentSdkHelper.isTestEnvironment(objectFactory)) "O-Bearer" else "Bearer"} ${request.token}"
            )
        }

        val pgApiManager = objectFactory.getApiManager()
        // For a PAY_PAGE token in production this produces "/apis/pg" + "/checkout/v2/sdk/pay";
        // any other mode uses "/payments".
        val path = if (request.paymentModeType == PgFlowType.PAY_PAGE.name) "/checkout" else "/payments"

        // Only SANDBOX, STAGE and STAGE_SIMULATOR use the b2b prefix.
        val subPath = when (PaymentSdkHelper.getEnvironment(objectFactory)) {
            MerchantEnvironment.SANDBOX, MerchantEnvironment.STAGE, MerchantEnvironment.STAGE_SIMULATOR -> "/apis/b2b-pg"
            else -> "/apis/pg"
        }
        val url = objectFactory.buildApiUrl(subPath, path + "/v2/sdk/pay")

        val requestBody = objectFactory.get(PgPayRequest::class.java)
        // If paymentModeJson does not parse, the error is logged and the request is still sent
        // without paymentMode.
        try {
            val key = JSONObject(request.paymentModeJson)
            requestBody.putValue(key, "paymentMode")
        } catch (e: Exception) {
            Logger2.error("PgPaymentApi", "error while creating JSONObject from paymentModeJsonString : ${e.message}")
        }
        requestBody.putValue(sdkContext.sdkContext, "sdkContext")
        val body = requestBody.toJsonString()

        return postRequest(pgApiManager, url, body, header)
    }

    /**
     * Uses the same header and environment prefix as postPayment, but the path is always under
     * /payments.
     */
    suspend fun fetchEncryptionKey(): StatusResult? {
        val objectFactory = viewModel.objectFactory
        val request = viewModel.request

        val header = linkedMapOf<String, String>().apply {
            put(
                "Authorization",
                "${if (PaymentSdkHelper.isTestEnvironment(objectFactory)) "O-Bearer" else "Bearer"} ${request.token}"
            )
        }

        val subPath = when (PaymentSdkHelper.getEnvironment(objectFactory)) {
            MerchantEnvironment.SANDBOX, MerchantEnvironment.STAGE, MerchantEnvironment.STAGE_SIMULATOR -> "/apis/b2b-pg"
            else -> "/apis/pg"
        }
        val url = objectFactory.buildApiUrl(subPath, "/payments/v2/sdk/encryption-key")

        return getRequest(
            objectFactory.getApiManager(),
            url,
            header
        )
    }

}
