/*
 * Holds an optional toast_message value, which is null when the key is missing.
 */
package app.music.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteAddData(
    @SerialName("toast_message")
    val toastMessage: ToastMessage? = null
)
