/*
 * Holds one stored universal link click; id is -1 when not given.
 */
package com.moengage.campaigns.core.internal.repository.entity.ulink

internal data class UniversalLinkClickMetaEntity(
    val id: Int = -1,
    val campaignInfo: String,
    val clickTimestamp: Long,
    val debugMeta: String,
    val meta: String
)
