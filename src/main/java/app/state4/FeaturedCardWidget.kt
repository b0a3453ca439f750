/*
 * Holds the data for one serializable featured card (badge, title, pricing, image, colours, an
 * optional call to action and layout settings inherited from BaseWidget). copyElement filters out
 * cards that should not be shown. renderContent wraps the click callback so that it reports this
 * card's cta together with the card itself, then passes that callback to b_2.K. equals, hashCode
 * and toString are written out by hand over the same eighteen properties, so equality and hashing
 * stay consistent.
 */
package app.state4

import android.support.v4.media.session.b_2
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

/**
 * When a key is missing from the serialized input, its constructor default is used. For example,
 * an empty object gives widthPercent 50, visible true and hasGutter false, with every text field
 * null.
 */
@Serializable
public class FeaturedCardWidget(
    public val badgeText: String? = null,
    public val badgeBgColor: String? = null,
    public val title: String? = null,
    public val titleColor: String? = null,
    public val subtitle: String? = null,
    public val description: String? = null,
    public val price: String? = null,
    public val originalPrice: String? = null,
    public val imageUrl: String? = null,
    public val bgColor: String? = null,
    public val bgGradient: List<String>? = null,
    public val cta: CtaComponent? = null,
    override val widthPercent: Int = 50,
    override val id: String? = null,
    override val eventParams: kotlin.collections.Map<kotlin.String, kotlin.String>? = null,
    override val topMargin: Int = 0,
    public override val visible: Boolean = true,
    override val hasGutter: Boolean = false
) : BaseWidget() {
    /**
     * Reads visible directly and keeps no state of its own.
     */
    public val isVisible: Boolean
        get() = this.visible

    // Only a visible card with a title or an image is rendered.
    override fun copyElement(): BaseWidget? {
        if (!this.visible) {
            return null
        }
        // A card that has only a description or a price, with title and imageUrl both null, yields
        // null here even when visible is true.
        if (this.title == null && this.imageUrl == null) {
            return null
        }
        // Returns this same instance, not a new object.
        return this
    }

    @androidx.compose.runtime.Composable()
    override fun renderContent(
        modifier: Modifier,
        onPlayVideo: VideoPlayer?,
        onPlayYt: VideoPlayer?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The lambda is remembered with this card and onCtaClick as keys, so it is created again
        // only when one of them changes. A null onCtaClick makes the click do nothing, and a null
        // cta is still passed through.
        val onClick = androidx.compose.runtime.remember(this, onCtaClick) { { onCtaClick?.invoke(cta, this) } }
        b_2.K(this, modifier, onClick)
    }

    override fun toString(): kotlin.String {
        // Prints every property in declaration order, and null values appear as "null".
        return "FeaturedCardWidget(badgeText=${this.badgeText}, badgeBgColor=${this.badgeBgColor}, title=${this.title}, titleColor=${this.titleColor}, subtitle=${this.subtitle}, description=${this.description}, price=${this.price}, originalPrice=${this.originalPrice}, imageUrl=${this.imageUrl}, bgColor=${this.bgColor}, bgGradient=${this.bgGradient}, cta=${this.cta}, widthPercent=${this.widthPercent}, id=${this.id}, eventParams=${this.eventParams}, topMargin=${this.topMargin}, visible=${this.visible}, hasGutter=${this.hasGutter})"
    }

    override fun hashCode(): kotlin.Int {
        // Folds the fields in declaration order with multiplier 31. A null field adds 0, the Int
        // fields are added as they are, and Booleans add 1231 for true or 1237 for false.
        var result: kotlin.Int = 0
        result = 31 * result + this.badgeText.hashCode()
        result = 31 * result + this.badgeBgColor.hashCode()
        result = 31 * result + this.title.hashCode()
        result = 31 * result + this.titleColor.hashCode()
        result = 31 * result + this.subtitle.hashCode()
        result = 31 * result + this.description.hashCode()
        result = 31 * result + this.price.hashCode()
        result = 31 * result + this.originalPrice.hashCode()
        result = 31 * result + this.imageUrl.hashCode()
        result = 31 * result + this.bgColor.hashCode()
        result = 31 * result + this.bgGradient.hashCode()
        result = 31 * result + this.cta.hashCode()
        result = 31 * result + this.widthPercent
        result = 31 * result + this.id.hashCode()
        result = 31 * result + this.eventParams.hashCode()
        result = 31 * result + this.topMargin
        result = 31 * result + this.visible.hashCode()
        result = 31 * result + this.hasGutter.hashCode()
        return result
    }

    /**
     * Compares the same properties that hashCode uses, so equal cards hash alike. Lists and maps
     * compare by their contents, and cta compares through its own equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeaturedCardWidget) {
            return false
        }
        if (!(this.badgeText == other.badgeText)) {
            return false
        }
        if (!(this.badgeBgColor == other.badgeBgColor)) {
            return false
        }
        if (!(this.title == other.title)) {
            return false
        }
        if (!(this.titleColor == other.titleColor)) {
            return false
        }
        if (!(this.subtitle == other.subtitle)) {
            return false
        }
        if (!(this.description == other.description)) {
            return false
        }
        if (!(this.price == other.price)) {
            return false
        }
        if (!(this.originalPrice == other.originalPrice)) {
            return false
        }
        if (!(this.imageUrl == other.imageUrl)) {
            return false
        }
        if (!(this.bgColor == other.bgColor)) {
            return false
        }
        if (!(this.bgGradient == other.bgGradient)) {
            return false
        }
        if (!(this.cta == other.cta)) {
            return false
        }
        if (!(this.widthPercent == other.widthPercent)) {
            return false
        }
        if (!(this.id == other.id)) {
            return false
        }
        if (!(this.eventParams == other.eventParams)) {
            return false
        }
        if (!(this.topMargin == other.topMargin)) {
            return false
        }
        if (!(this.visible == other.visible)) {
            return false
        }
        if (!(this.hasGutter == other.hasGutter)) {
            return false
        }
        // Reached only when all eighteen properties match.
        return true
    }
}
