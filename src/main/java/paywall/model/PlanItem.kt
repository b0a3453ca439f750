package paywall.model

import kotlinx.serialization.Serializable

/**
 * Built from a presence mask. A cleared bit replaces whatever value was passed with that field's
 * default.
 */
@Serializable
class PlanItem(
    seenFields: Int,
    state: String?,
    texts: List<String>?,
    tag: PlanTagV0?,
    cta: PlanCtaV0?,
    metaData: Map<String, String>?
) {
    @JvmField
    val state: String?

    @JvmField
    val texts: List<String>?

    @JvmField
    val tag: PlanTagV0?

    @JvmField
    val cta: PlanCtaV0?

    @JvmField
    val metaData: Map<String, String>?

    // Each bit of seenFields marks a field that was present; absent fields take their defaults
    init {
        // Bit 1 guards state, 2 texts, 4 tag, 8 cta and 0x10 metaData. For example, seenFields 2
        // keeps only texts, and state becomes null even if a non-null value was passed.
        if ((seenFields and 1) == 0) {
            this.state = null
        } else {
            this.state = state
        }
        if ((seenFields and 2) == 0) {
            // An absent collection becomes empty, not null. A present one keeps the passed value,
            // which may still be null.
            this.texts = emptyList()
        } else {
            this.texts = texts
        }
        if ((seenFields and 4) == 0) {
            this.tag = null
        } else {
            this.tag = tag
        }
        if ((seenFields and 8) == 0) {
            this.cta = null
        } else {
            this.cta = cta
        }
        if ((seenFields and 0x10) == 0) {
            this.metaData = emptyMap()
        } else {
            this.metaData = metaData
        }
    }

    /**
     * Position 3 with item_id "a1" gives "3:a1", and without an item_id it gives "3:". A null
     * metaData throws here.
     */
    fun itemKey(position: Int): String {
        val itemId = metaData!!["item_id"]
        return position.toString() + ":" + (itemId ?: "")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlanItem) {
            return false
        }
        return state == other.state && texts == other.texts && tag == other.tag && cta == other.cta && metaData == other.metaData
    }

    override fun hashCode(): Int {
        // texts and metaData are asserted non-null. Absent ones are already empty, so only a null
        // passed with its bit set throws.
        val stateAndTexts = ((state?.hashCode() ?: 0) * 31 + texts!!.hashCode()) * 31
        val withTag = (stateAndTexts + (tag?.hashCode() ?: 0)) * 31
        val withCta = (withTag + (cta?.hashCode() ?: 0)) * 31
        return metaData!!.hashCode() + withCta
    }

    override fun toString(): String {
        return "PlanItemV0(state=" + state + ", texts=" + texts + ", tag=" + tag + ", cta=" + cta + ", metaData=" + metaData + ")"
    }

    companion object {
        /**
         * Slots follow field order, and only texts (1) and metaData (4) get lazy serializers.
         * PUBLICATION mode may run an initializer more than once under contention, keeping the
         * first result.
         */
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerInitializer(20)),
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerInitializer(21))
        )
    }
}
