package com.fennevia.model

import json.JsonField

/**
 * Both fields are optional, so a toast may lack an icon or text.
 */
data class Toast(
    @JsonField("icon") val icon: Attachment? = null,
    @JsonField("text") val text: String? = null
)
