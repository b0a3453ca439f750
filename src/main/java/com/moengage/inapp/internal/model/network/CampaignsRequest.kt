/*
 * Builds on a base request, adding screen name, device type and user identifiers, plus campaigns
 * and contexts that default to empty.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.meta.InAppCampaign
import kotlinx.serialization.json.JsonObject

internal class CampaignsRequest(
    baseRequest: BaseRequest,
    val campaigns: List<InAppCampaign> = emptyList(),
    val screenName: String,
    val contexts: Set<String> = emptySet(),
    val deviceType: DeviceType,
    val userIdentifiers: JsonObject,
) : BaseRequest(baseRequest)
