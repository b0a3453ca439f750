/*
 * Answers a web page's JavaScript call about media permissions with a JSON status reply, and
 * starts the provider's request flow in the background. The provider arrives through onResult into
 * host, and until then every call answers unavailable. Each call parses and validates the request,
 * rejects URLs the provider does not trust, reads statuses, launches provider.run on the
 * provider's scope and returns without waiting for it.
 */
package app.permission

import app.pointer.PermissionRequest
import android.net.Uri
import android.webkit.JavascriptInterface
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class MediaPermissionBridge : ResultCallback {
    var host: ProviderHolder? = null

    override fun onResult(holder: ProviderHolder) {
        host = holder
    }

    @JavascriptInterface
    fun checkAndRequestMedia(requestJson: String): String {
        val provider = host?.provider ?: return """{"error":"unavailable"}"""
        val request = parseRequest(requestJson) ?: return """{"error":"invalid_request"}"""

        // Only pages whose current URL the provider trusts get an answer.
        val currentUrl = provider.currentUrl
        val origin = currentUrl?.let { Uri.parse(it) }
        if (!provider.isTrustedUrl(origin)) return """{"error":"untrusted_origin"}"""
        request.origin = currentUrl

        // runBlocking holds the calling thread until the statuses are read, so the reply shows
        // statuses taken before the launched run starts.
        val status = runBlocking { provider.getPermissionStatus() }
        // Something still needs asking when a requested type is neither granted nor unavailable.
        val pending = request.types.any { status[it] != "granted" && status[it] != "unavailable" }
        provider.scope.launch { provider.run(request, showRequest = pending) }
        return buildStatusJson(request, status)
    }

    private fun parseRequest(requestJson: String): PermissionRequest? = try {
        val obj = JSONObject(requestJson)
        val requestId = obj.getString("requestId")
        val arr = obj.getJSONArray("types")
        val types = (0 until arr.length()).map { i ->
            PermissionType.entries.find { it.key == arr.getString(i) }
        }
        // Any unknown type key maps to null and rejects the whole request, as do an empty list and
        // an id that fails requestIdPattern.
        if (!requestIdPattern.matches(requestId) || types.isEmpty() || types.any { it == null }) {
            null
        } else {
            val texts = parseTexts(obj.optJSONObject("texts"))
            PermissionRequest(
                id = requestId,
                types = types.filterNotNull().toSet(),
                prompt = obj.optBoolean("prompt", false),
                texts = texts,
            )
        }
    } catch (e: Exception) {
        // Malformed JSON, or a missing requestId or types, throws and ends here as an invalid
        // request.
        null
    }
}
