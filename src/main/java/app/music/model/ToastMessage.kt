package app.music.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class ToastMessage(
    val message: String? = null,
    @SerialName("image_url") val imageUrl: String? = null
) {
    // Decoding constructor: a clear bit in seen leaves that field at its default
    constructor(seen: Int, message: String?, imageUrl: String?) : this(
        if ((seen and 1) == 0) null else message,
        if ((seen and 2) == 0) null else imageUrl
    )
}
