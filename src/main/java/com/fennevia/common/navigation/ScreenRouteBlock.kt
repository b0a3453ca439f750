/*
 * Acts as a one-argument function whose behaviour is fixed by kind at construction. Kind 0 maps a
 * query key to an encoded key=value pair taken from deeplink. Every other kind reads one
 * identifier from deeplink and appends it to a URLBuilder under a fixed name. It then passes the
 * builder, deeplink and the consumed names to DeeplinkResolver.removeQueryParams.
 */
package com.fennevia.common.navigation

import io.ktor.http.Url
import io.ktor.http.URLBuilder
import java.net.URLEncoder

/**
 * Shared URL-building callback selected by [kind]: kind 0 turns a query key into an
 * encoded `key=value` pair; the other kinds copy the screen's id parameter onto the
 * builder and strip the consumed parameters.
 */
internal class ScreenRouteBlock(
    private val deeplink: Url,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 2 and up expect a URLBuilder and return Unit; only kind 0 returns a string.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Arguments are cast unchecked, so a non-String here, or a non-URLBuilder in other
                // kinds, throws ClassCastException.
                val key = arg as String
                val value = deeplink.parameters[key]
                // A missing parameter encodes as an empty value, so absent key "x" yields "x=".
                return URLEncoder.encode(key) + "=" + URLEncoder.encode(value ?: "")
            }
            1 -> {
                val builder = arg as URLBuilder
                val actionId = deeplink.parameters["action_id"]
                if (!actionId.isNullOrBlank()) builder.parameters.append("action_id", actionId)
                DeeplinkResolver.removeQueryParams(
                    builder, deeplink,
                    setOf("action", "action_id", "screen")
                )
            }
            2 -> {
                val builder = arg as URLBuilder
                // song_id falls back to action. A blank or missing id appends nothing, but the
                // listed parameters are still passed for removal.
                val songId = deeplink.parameters["song_id"] ?: deeplink.parameters["action"]
                if (!songId.isNullOrBlank()) builder.parameters.append("song_id", songId)
                DeeplinkResolver.removeQueryParams(
                    builder, deeplink,
                    setOf("song_id", "action", "screen")
                )
            }
            3 -> {
                val builder = arg as URLBuilder
                val songId = deeplink.parameters["song_id"] ?: deeplink.parameters["action"]
                if (!songId.isNullOrBlank()) builder.parameters.append("song_id", songId)
                DeeplinkResolver.removeQueryParams(
                    builder, deeplink,
                    setOf("song_id", "action", "screen")
                )
            }
            4 -> {
                val builder = arg as URLBuilder
                // The value is republished under pdf_url, so id=abc yields pdf_url=abc.
                val id = deeplink.parameters["id"] ?: deeplink.parameters["pdf_url"]
                if (!id.isNullOrBlank()) builder.parameters.append("pdf_url", id)
                DeeplinkResolver.removeQueryParams(
                    builder, deeplink,
                    setOf("id", "pdf_url", "screen")
                )
            }
            else -> {
                // Any kind below 0 or above 4 lands in this playlist branch.
                val builder = arg as URLBuilder
                val playlistId = deeplink.parameters["playlist_id"]
                if (!playlistId.isNullOrBlank()) builder.parameters.append("playlist_id", playlistId)
                DeeplinkResolver.removeQueryParams(
                    builder, deeplink,
                    setOf("playlist_id", "screen")
                )
            }
        }
        // Kind 0 returns earlier, so only the builder kinds reach this Unit result.
        return Unit
    }
}
