/*
 * Holds an action entry: a label, an optional title, subtitle, icon URL and call-to-action, title
 * and background colors, and a corner radius. It is marked @Serializable under its own serial
 * name. The mask constructor rebuilds an instance from decoded values and presence bits, and a
 * one-argument constructor makes an entry from a call-to-action alone. Equality and hashing cover
 * all eight fields.
 */
package app.state4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.CtaComponent

@Serializable
@SerialName("com.fennevia.features.bhakti.widgets.PanchangamAction")
class SpecialItem(
    val label: String = "",
    val title: String? = null,
    val subTitle: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
    val cta: CtaComponent? = null,
    val titleColor: String? = null,
    val bgColor: String? = null,
    val cornerRadius: Int? = 0
) {
    // Each bit of seen marks an element that was present in the decoded input
    constructor(
        seen: Int,
        label: String?,
        title: String?,
        subTitle: String?,
        iconUrl: String?,
        cta: CtaComponent?,
        titleColor: String?,
        bgColor: String?,
        cornerRadius: Int?
    ) : this(
        if ((seen and 1) == 0) "" else label!!,
        if ((seen and 2) == 0) null else title,
        if ((seen and 4) == 0) null else subTitle,
        if ((seen and 8) == 0) null else iconUrl,
        if ((seen and 0x10) == 0) null else cta,
        if ((seen and 0x20) == 0) null else titleColor,
        if ((seen and 0x40) == 0) null else bgColor,
        if ((seen and 0x80) == 0) 0 else cornerRadius
    )

    /**
     * The other fields take their defaults: label empty, cornerRadius 0, and title, subTitle,
     * iconUrl, titleColor and bgColor null.
     */
    constructor(cta: CtaComponent?) : this(
        label = "",
        title = null,
        subTitle = null,
        cta = cta
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialItem) return false
        if (label != other.label) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (iconUrl != other.iconUrl) return false
        if (cta != other.cta) return false
        if (titleColor != other.titleColor) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false
        return true
    }

    override fun hashCode(): Int {
        // label is non-null, so it is hashed directly. A null cornerRadius and a cornerRadius of 0
        // both add 0 here, while equals still tells them apart.
        var result = label.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PanchangamAction(label=$label, title=$title, subTitle=$subTitle, iconUrl=$iconUrl, cta=$cta, titleColor=$titleColor, bgColor=$bgColor, cornerRadius=$cornerRadius)"
    }

    companion object {

    }
}
