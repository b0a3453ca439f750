package app.mandir

/** The mandir home's own items, by the id their tools and animations carry. */
enum class MandirItem(val id: String) {
    AARTI("tool_aarti"),
    FLOWER("tool_flower"),
}
