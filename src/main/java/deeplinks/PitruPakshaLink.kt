package deeplinks

/**
 * True for a deeplink to the Pitru Paksha page (its path names "pitru-paksha" or
 * "pitru_paksha", any case); such links open the Pitru Paksha bottom sheet instead of a screen.
 */
fun isPitruPakshaLink(deeplink: String?): Boolean {
    if (deeplink.isNullOrBlank()) return false
    val link = deeplink.lowercase()
    return "pitru-paksha" in link || "pitru_paksha" in link || "pitrupaksha" in link
}
