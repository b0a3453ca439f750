/*
 * Declares the remote contract for sending one universal-link click track request and getting back
 * its network response.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.rest.NetworkResponse

interface RemoteRepository {

    fun syncUniversalLinkClick(request: UniversalLinkClickTrackRequestData): NetworkResponse
}
