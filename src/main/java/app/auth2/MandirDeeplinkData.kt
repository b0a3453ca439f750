/*
 * Groups seven nullable text fields and a map of query parameters into one value.
 */
package app.auth2

data class MandirDeeplinkData(
    val action: String?,
    val godId: String?,
    val godCode: String?,
    val avatarId: String?,
    val category: String?,
    val songId: String?,
    val actionId: String?,
    val queryParams: Map<String, String>
)
