package app.music.model

import kotlinx.serialization.Serializable

@Serializable
data class MusicBanner(
    val type: String = "",
    val media: BannerMedia = BannerMedia(),
    val cta: BannerCta = BannerCta()
) {
    // Decoding constructor: a clear bit in seen leaves that field at its default
    constructor(seen: Int, type: String?, media: BannerMedia?, cta: BannerCta?) : this(
        if ((seen and 1) == 0) "" else type!!,
        if ((seen and 2) == 0) BannerMedia() else media!!,
        if ((seen and 4) == 0) BannerCta() else cta!!
    )
}
