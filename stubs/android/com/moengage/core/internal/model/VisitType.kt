// Stand-in for MoEngage's VisitType (the MoEngage SDK is not served by the registry): whether the
// user is new or returning, as MoEngageInSessionAttributesHandler picks it and InSessionAttributes
// sends it under "USER_TYPE".
package com.moengage.core.internal.model

import kotlinx.serialization.Serializable

@Serializable
enum class VisitType {
    NEW,
    RETURNING
}
