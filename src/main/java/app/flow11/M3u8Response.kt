/*
 * Holds the one nullable m3u8_url field read from the playlist lookup response.
 */
package app.flow11

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(
    with = M3u8ResponseSerializer::class,
)
data class M3u8Response(
    @SerialName("m3u8_url")
    val m3u8Url: String?,
) {
    companion object
}
