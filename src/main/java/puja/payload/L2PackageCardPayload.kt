package puja.payload

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.CtaComponent
import app.components2.IconComponent
import app.components2.Inset
import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload with no keys at all still decodes to an all-null card
 * with empty subText and selected false.
 */
@Serializable
data class L2PackageCardPayload(
    val image: MediaComponent? = null,
    val participantCount: TitleComponent? = null,
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val price: TitleComponent? = null,
    val bgColor: ColorComponent? = null,
    val imageBgColor: ColorComponent? = null,
    val subText: List<NestedLabelComponent> = emptyList(),
    val selectedIcon: IconComponent? = null,
    val unselectedIcon: IconComponent? = null,
    val selectedBorder: BorderComponent? = null,
    val unselectedBorder: BorderComponent? = null,
    val selected: Boolean = false,
    val cta: CtaComponent? = null,
    val selTag: TagComponent? = null,
    val recommendation: TextBoxPayload? = null,
    val inset: Inset? = null,
    val selBorder: BorderComponent? = null,
    val unselBorder: BorderComponent? = null,
    val selIcon: IconComponent? = null,
    val unselIcon: IconComponent? = null,
    val imageTag: TagComponent? = null,
    val border: BorderComponent? = null,
)
