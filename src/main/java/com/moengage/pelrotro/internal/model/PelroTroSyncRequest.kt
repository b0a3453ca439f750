/*
 * Sync request built from a base request and a force-network flag, carrying the sync payload with
 * it.
 */
package com.moengage.pelrotro.internal.model

import com.moengage.core.internal.model.network.BaseRequest

internal class PelroTroSyncRequest(
    baseRequest: BaseRequest,
    val payload: PelroTroSyncPayload,
    forceNetwork: Boolean
) : BaseRequest(baseRequest, forceNetwork)
