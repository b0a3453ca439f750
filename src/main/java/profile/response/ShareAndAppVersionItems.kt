package profile.response

import kotlinx.serialization.Serializable

/** The share-the-app row of the menu, with the app version line. */
@Serializable
data class ShareAndAppVersionItems(
    val title: String? = null,
    val subtitle: String? = null,
    val message: String? = null,
    val cta: MenuCta? = null,
)
