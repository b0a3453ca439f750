package app.mandir

/**
 * The offerings a devotee makes at the mandir, each with the id that interactions and tool keys
 * carry ("aarti", "flower", "instrument").
 */
enum class OfferingType(val id: String) {
    AARTI("aarti"),
    FLOWER("flower"),
    INSTRUMENT("instrument");

    companion object {
        /**
         * The offering with this id, or null for an unknown or null id.
         */
        fun findById(id: String?): OfferingType? = entries.firstOrNull { it.id == id }
    }
}
