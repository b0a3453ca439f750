/*
 * Holds a share card's title together with its details payload.
 */
package app.sharecard

import app.lanvomex.model.LanvomexDetailsPayload

data class DetailsShareCard(
    val title: String,
    val payload: LanvomexDetailsPayload,
)
