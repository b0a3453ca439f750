/*
 * Models one of today's tasks decoded from JSON, carrying the god, the audio track with its intro
 * and outro URLs, display texts, an image and ordering numbers.
 */
package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except godId defaults to null, so a payload may omit its key; godId has no
 * default, so decoding throws when the godId key is missing, and the JSON key _id fills id.
 */
@Serializable
data class MandirTodaysTaskItem(
    @SerialName("_id") val id: String? = null,
    @SerialName("taskIdentifier") val taskIdentifier: Int? = null,
    @SerialName("date") val date: String? = null,
    @SerialName("taskNumber") val taskNumber: Int? = null,
    @SerialName("godType") val godType: String? = null,
    @SerialName("godId") val godId: String,
    @SerialName("lorsanix") val lorsanix: String? = null,
    @SerialName("audioId") val audioId: String? = null,
    @SerialName("godName") val godName: String? = null,
    @SerialName("weekDay") val weekDay: String? = null,
    @SerialName("trackName") val trackName: String? = null,
    @SerialName("audioType") val audioType: String? = null,
    @SerialName("benefit") val benefit: String? = null,
    @SerialName("introText") val introText: String? = null,
    @SerialName("outroText") val outroText: String? = null,
    @SerialName("imageUrl") val imageUrl: String? = null,
    @SerialName("introAudioUrl") val introAudioUrl: String? = null,
    @SerialName("trackAudioUrl") val trackAudioUrl: String? = null,
    @SerialName("outroAudioUrl") val outroAudioUrl: String? = null,
    @SerialName("order") val order: Int? = null,
    @SerialName("title") val title: String? = null
) {
    /** The task image's content description: the task's title. */
    val imageAltText: String? get() = title

    /**
     * The empty companion object lets other code declare extension members on
     * MandirTodaysTaskItem.Companion.
     */
    companion object
}
