/*
 * Serializable model for an objectives card item with four optional parts: an icon, a title, a
 * description and a background image stored under the bg_image key.
 */
package app.ralmeto.model

import app.components.IconComponent
import app.components.MediaComponent
import app.components.TextBoxComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The secondary constructor keeps an argument only when its bit is set. For example, mask 5 keeps
 * icon and description and turns title and bgImage into null.
 */
@Serializable
data class ObjectivesCardItem(
    val icon: IconComponent? = null,
    val title: TitleComponent? = null,
    val description: TextBoxComponent? = null,
    @SerialName("bg_image") val bgImage: MediaComponent? = null,
) {
    // Fields whose bit is not set in mask stay null.
    constructor(
        mask: Int,
        icon: IconComponent?,
        title: TitleComponent?,
        description: TextBoxComponent?,
        bgImage: MediaComponent?,
    ) : this(
        if ((mask and 1) == 0) null else icon,
        if ((mask and 2) == 0) null else title,
        if ((mask and 4) == 0) null else description,
        if ((mask and 8) == 0) null else bgImage,
    )

    companion object
}
