package app.state4

import app.navigation2.CtaComponent
import kotlinx.serialization.Serializable

/**
 * Media of a single banner.
 *
 * @param url   Media URL.
 * @param type  Media type. Defaults to `"image"`.
 * @param height Media height. Defaults to 0.
 * @param width  Media width. Defaults to 0.
 * @param cta    Optional call to action.
 */
@Serializable
internal data class BannerMedia(
    val url: String,
    val type: String = "image",
    val height: Int = 0,
    val width: Int = 0,
    val cta: CtaComponent? = null,
)
