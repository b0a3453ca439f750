/*
 * Holds the display and action data of one item: icon, label, badge, price, call-to-action,
 * coming-soon texts and colors, and string-keyed event parameters, all optional and defaulting to
 * null. The mask constructor lets a deserializer build an item from only the fields present in the
 * input. The companion holds the lazily built map serializer that ServiceGridItemSerializer reads
 * at index 9 for event_params. equals and hashCode compare and combine all ten fields in
 * declaration order.
 */
package app.state4

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import app.navigation2.CtaComponent

@Serializable
class ListItem(
    @SerialName("icon_url") val iconUrl: String? = null,
    val label: String? = null,
    @SerialName("badge_text") val badgeText: String? = null,
    @SerialName("badge_bg_color") val badgeBgColor: String? = null,
    @SerialName("price_label") val priceLabel: String? = null,
    val cta: CtaComponent? = null,
    @SerialName("coming_soon_text") val comingSoonText: String? = null,
    @SerialName("coming_soon_bg_color") val comingSoonBgColor: String? = null,
    @SerialName("coming_soon_toast") val comingSoonToast: String? = null,
    @SerialName("event_params") val eventParams: Map<String, String>? = null
) {
    // Each bit of seen marks an element that was present in the decoded input
    constructor(
        seen: Int,
        iconUrl: String?,
        label: String?,
        badgeText: String?,
        badgeBgColor: String?,
        priceLabel: String?,
        cta: CtaComponent?,
        comingSoonText: String?,
        comingSoonBgColor: String?,
        comingSoonToast: String?,
        eventParams: Map<String, String>?
    ) : this(
        if ((seen and 1) == 0) null else iconUrl,
        if ((seen and 2) == 0) null else label,
        if ((seen and 4) == 0) null else badgeText,
        if ((seen and 8) == 0) null else badgeBgColor,
        if ((seen and 0x10) == 0) null else priceLabel,
        if ((seen and 0x20) == 0) null else cta,
        if ((seen and 0x40) == 0) null else comingSoonText,
        if ((seen and 0x80) == 0) null else comingSoonBgColor,
        if ((seen and 0x100) == 0) null else comingSoonToast,
        if ((seen and 0x200) == 0) null else eventParams
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItem) return false
        if (iconUrl != other.iconUrl) return false
        if (label != other.label) return false
        if (badgeText != other.badgeText) return false
        if (badgeBgColor != other.badgeBgColor) return false
        if (priceLabel != other.priceLabel) return false
        // cta is compared with CtaComponent's own equals, and eventParams by map content, whatever
        // the key order.
        if (cta != other.cta) return false
        if (comingSoonText != other.comingSoonText) return false
        if (comingSoonBgColor != other.comingSoonBgColor) return false
        if (comingSoonToast != other.comingSoonToast) return false
        if (eventParams != other.eventParams) return false
        return true
    }

    override fun hashCode(): Int {
        var result = iconUrl?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (badgeText?.hashCode() ?: 0)
        result = 31 * result + (badgeBgColor?.hashCode() ?: 0)
        result = 31 * result + (priceLabel?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (comingSoonText?.hashCode() ?: 0)
        result = 31 * result + (comingSoonBgColor?.hashCode() ?: 0)
        result = 31 * result + (comingSoonToast?.hashCode() ?: 0)
        // These steps cover the same ten fields as equals, so equal items always hash alike.
        result = 31 * result + (eventParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceGridItem(iconUrl=$iconUrl, label=$label, badgeText=$badgeText, badgeBgColor=$badgeBgColor, priceLabel=$priceLabel, cta=$cta, comingSoonText=$comingSoonText, comingSoonBgColor=$comingSoonBgColor, comingSoonToast=$comingSoonToast, eventParams=$eventParams)"
    }

    /**
     * Only slot 9 holds a value, and ServiceGridItemSerializer dereferences it with !!, so it must
     * stay non-null at index 9 while event_params is element 9.
     */
    companion object {
        // Serializers built on first use, by element index
        @JvmField
        val lazySerializers = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // PUBLICATION mode lets several threads build the serializer at once, but all of
                // them then use the first value stored. The null slots belong to elements that
                // need no cached serializer.
                MapSerializer(String.serializer(), String.serializer())
            }
        )

    }
}
