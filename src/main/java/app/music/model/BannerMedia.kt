/*
 * Serializable record for banner media: an optional url plus a type string that defaults to an
 * empty string.
 */
package app.music.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerMedia(
    val url: String? = null,
    val type: String = ""
){
    companion object{}
}
