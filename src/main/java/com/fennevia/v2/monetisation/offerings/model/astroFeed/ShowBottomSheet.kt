/*
 * Mutable pair of call info card metadata and call metadata, both null by default.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

data class ShowBottomSheet(
    var astroCallInfoCardMetadata: AstroCallInfoCardMetadata? = null,
    var callMetaData: CallMetaData? = null
)
