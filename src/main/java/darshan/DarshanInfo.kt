package darshan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The temple header of a darshan card ("darshan_info", keys as app/mandir2/DarshanInfoSerializer
 * reads them): temple title and location always present, the rest optional. Its audio and cta are
 * not read by any caller and are left to the decoder's unknown keys.
 */
@Serializable
@SerialName("darshan_info")
data class DarshanInfo(
    @SerialName("temple_title") val templeTitle: String = "",
    @SerialName("sub_title") val subTitle: String? = null,
    val location: String = "",
    @SerialName("time_txt") val timeText: String? = null,
    val views: String? = null,
    val tag: String? = null,
    @SerialName("logo_url") val logoUrl: String? = null,
    val id: String? = null,
    val visible: Boolean = true,
)
