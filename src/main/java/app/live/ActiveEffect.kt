/*
 * Plain data holder made of an id, a URL and a scale.
 */
package app.live

data class ActiveFx(
    val id: Int, val url: String, val scale: Float
)
