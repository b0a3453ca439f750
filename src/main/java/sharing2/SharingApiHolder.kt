/*
 * Wraps a single ApiClientHolder, exposed read-only as sharingApi.
 */
package sharing2

import app.network3.ApiClientHolder

class SharingApiHolder(
    val sharingApi: ApiClientHolder,
)
