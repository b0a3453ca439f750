/*
 * Holds a page title, a list of form sections and an optional checkout CTA as a serializable
 * response. They default to an empty string, an empty list and null. The bitmask constructor
 * restores those defaults for any element whose bit is unset, and applies !! to pageTitle and
 * sections when their bits are set. equals, hashCode and toString cover the same three properties.
 */
package teltaza.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import puja.form.LorviRelSection

@Serializable
class TeltazaPitruFormResponse(@SerialName("page_title") val pageTitle: String = "", val sections: List<LorviRelSection> = emptyList(), @SerialName("checkout_cta") val checkoutCta: CheckoutCta? = null) {

    // Deserialization constructor: every element is optional, unset bits take the defaults
    constructor(seen1: Int, pageTitle: String?, sections: List<LorviRelSection>?, checkoutCta: CheckoutCta?) : this(
        if ((seen1 and 1) == 0) "" else pageTitle!!,
        if ((seen1 and 2) == 0) emptyList() else sections!!,
        if ((seen1 and 4) == 0) null else checkoutCta
    )

    /**
     * Slot 1 lazily builds the list serializer for sections. Slots 0 and 2 are null.
     */
    companion object {
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(LorviRelSection.serializer()) }, null)
    }
    override fun equals(another: Any?): Boolean {
        if (this === another) {
            return true
        }
        if (!(another is TeltazaPitruFormResponse)) {
            return false
        }
        if (this.pageTitle != another.pageTitle) {
            return false
        }
        return if (this.sections != another.sections) false else this.checkoutCta == another.checkoutCta }

    /**
     * hash holds the sections list itself, not a number. A null checkoutCta adds 0 through
     * Kotlin's nullable hashCode().
     */
    override fun hashCode(): Int {
        var hash = this.sections
        return (this.pageTitle.hashCode() * 31 + hash.hashCode()) * 31 + this.checkoutCta.hashCode()
    }

    override fun toString(): String {
        return "TeltazaPitruFormResponse(pageTitle=" + this.pageTitle + ", sections=" + this.sections + ", checkoutCta=" + this.checkoutCta + ")"
    }
}
