/*
 * Pairs an optional service name with an optional paywall type as one value.
 */
package paywall3

data class FilterRequestContext(
    val service: String?,
    val paywallType: String?
)
