/*
 * Internal click record whose id falls back to -1 when none is given, kept alongside its
 * timestamp, campaign info and metadata.
 */
package com.moengage.campaigns.core.internal.model.ulink

internal data class UniversalLinkClickMeta(
    val id: Int = -1,
    val campaignInfo: String,
    val clickTimestamp: Long,
    val debugMeta: UniversalLinkClickDebugMetaData?,
    val metaData: UniversalLinkClickMetaData,
)
