package app.payload

import kotlinx.serialization.Serializable

/**
 * Only filterId and title must be present; the rest stay null when absent.
 */
@Serializable(with = RingtoneFilterSerializer::class)
data class RingtoneFilter(
    val filterId: String,
    val title: String,
    val imgUrl: String?,
    val systemName: String?,
    val filterType: String?,
    val position: Int?,
    val deeplink: String?,
) {
    companion object
}
