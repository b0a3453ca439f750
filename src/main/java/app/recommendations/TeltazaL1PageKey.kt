/*
 * Paging key: page number plus the two counts sent with that page's request.
 */
package app.recommendations

data class TeltazaL1PageKey(
    val page: Int,
    val yodaCount: Int?,
    val hermesCount: Int?
)
