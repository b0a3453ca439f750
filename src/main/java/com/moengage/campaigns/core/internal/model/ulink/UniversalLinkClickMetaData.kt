package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.Serializable

/**
 * Class used for holding the metadata for tracking universal link click.
 *
 * @property requestId This is the request id used by the system to generate the URL.
 */
@Serializable
data class UniversalLinkClickMetaData(
    val requestId: String
)
