package com.moengage.pelrotro.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the response of the PelroTro sync API call.
 */
@Serializable
internal data class PelroTroSyncResponse(
    val messagesInfo: List<MessageMap> = emptyList(),
    @SerialName("on_app_open") val isAppOpen: Boolean = false
)
