package com.fennevia.v2.analytics.model

import json.JsonField

/**
 * mobile is non-null, so this cannot be built without mobile details.
 */
data class SoftwareDetailData(
    @JsonField("mobile")
    val mobile: MobileData
)
