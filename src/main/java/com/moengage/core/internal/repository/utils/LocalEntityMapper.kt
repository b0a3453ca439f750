/*
 * Converts traffic sources and user sessions between their stored entity form and their in-memory
 * model by copying each field across. The session mappers call the traffic source mappers for the
 * nested source, moving between the entity's list of sources and the model's single nullable
 * source.
 */
package com.moengage.core.internal.repository.utils

import com.moengage.core.internal.model.analytics.TrafficSource
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.model.database.entity.analytics.TrafficSourceEntity
import com.moengage.core.internal.model.database.entity.analytics.UserSessionEntity

/**
 * This file contains methods to convert between local entities and their corresponding data types
 */

internal fun TrafficSourceEntity.toTrafficSource(): TrafficSource {
    // Arguments are positional, so their order must match the constructor's parameter order.
    return TrafficSource(
        source,
        medium,
        campaignName,
        campaignId,
        sourceUrl,
        content,
        term,
        extras
    )
}

internal fun TrafficSource.toTrafficSourceEntity(): TrafficSourceEntity {
    return TrafficSourceEntity(
        source,
        medium,
        campaignName,
        campaignId,
        sourceUrl,
        content,
        term,
        extras
    )
}

internal fun UserSessionEntity.toUserSession(): UserSession {
    // Only the first stored source is kept, and an empty list gives a null source.
    return UserSession(
        sessionId, startTime, source.firstOrNull()?.toTrafficSource(), lastInteractionTime
    )
}

internal fun UserSession.toUserSessionEntity(): UserSessionEntity {
    // A null source becomes an empty list, otherwise a one-element list.
    return UserSessionEntity(
        sessionId, startTime, listOfNotNull(source?.toTrafficSourceEntity()), lastInteractionTime
    )
}
