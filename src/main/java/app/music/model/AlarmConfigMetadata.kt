package app.music.model

import kotlinx.serialization.Serializable

/**
 * Missing keys decode as empty strings rather than null.
 */
@Serializable
data class AlarmConfigMetadata(
    val title:String="",
    val subtitle:String=""
) {
    // Decoding constructor: a clear bit in seen leaves that field at its default
    constructor(seen: Int, title: String?, subtitle: String?) : this(
        if ((seen and 1) == 0) "" else title!!,
        if ((seen and 2) == 0) "" else subtitle!!
    )
}
