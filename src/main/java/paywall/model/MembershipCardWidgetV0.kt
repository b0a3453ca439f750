/*
 * Models a membership card widget with header, divider, details, plan and footer sections, and
 * renders it by passing the whole widget to MembershipCard. copyElement returns this instance or
 * null, using hasHeaderOrDetails, hasPlanItems and the footer text to decide. No property carries
 * a SerialName, so its serialized keys are the Kotlin property names.
 */
package paywall.model

import paywall.model.MembershipCardDetailsV0 as MembershipCardDetails
import paywall.model.MembershipCardDividerV0 as MembershipCardDivider
import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import kotlinx.serialization.Serializable
import paywall.MembershipCard
import app.navigation2.BaseWidget

@Serializable
data class MembershipCardWidgetV0(
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    override val widthPercent: Int = 100,
    override val hasGutter: Boolean = true,
    override val topMargin: Int = 0,
    val position: Int = 0,
    val hasBg: Boolean = false,
    val inset: InsetsComponentV0? = null,
    val border: BorderComponentV0? = null,
    val borderColor: ColorComponentV0? = null,
    val header: MembershipCardHeaderV0? = null,
    val divider: MembershipCardDivider? = null,
    val membershipDetails: MembershipCardDetails? = null,
    val plan: MembershipCardPlanV0? = null,
    val footer: ChipState? = null,
) : BaseWidget() {

    @Composable
    override fun renderContent(
        modifier: Modifier,
        player: VideoPlayer?,
        imagePlayer: VideoPlayer?,
        content: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        MembershipCard(this, modifier)
    }

    // Shown only when visible and at least one section has something to display.
    override fun copyElement(): BaseWidget? = when {
        !visible -> null
        // The divider plays no part here. A visible card whose header has only a blank
        // profileImage, with no details items, no plan lines and a footer without text, yields
        // null.
        !hasHeaderOrDetails() && !hasPlanItems() && footer?.text == null -> null
        else -> this
    }

    /**
     * A header counts when its profile image or tag image is non-blank, its tag text is set or its
     * title is non-empty. Without such a header, a non-empty details item list is enough.
     */
    fun hasHeaderOrDetails(): Boolean =
        header?.let { item ->
            !item.profileImage.isNullOrBlank() ||
                item.tag?.text != null ||
                !item.tag?.image.isNullOrBlank() ||
                item.title.isNotEmpty()
        } == true || (membershipDetails?.items.orEmpty().isNotEmpty())

    /**
     * A plan with a null or empty lines list counts as having no items.
     */
    fun hasPlanItems(): Boolean = plan?.lines.orEmpty().isNotEmpty()
}
