/*
 * Holds nullable id, url, method and section fields plus a string-map body that defaults to empty
 * rather than null, serialized under a fixed serial name; withUrl returns a copy in which only url
 * is replaced.
 */
package app.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.common.components.CtaPayload")
data class CtaPayload(
    val id: String? = null,
    val url: String? = null,
    val method: String? = null,
    val body: Map<String, String> = emptyMap(),
    val section: String? = null
){
    companion object{
        fun CtaPayload.withUrl(newUrl: String) =
            CtaPayload(id = id, url = newUrl, method = method, body = body, section = section)
    }
}
