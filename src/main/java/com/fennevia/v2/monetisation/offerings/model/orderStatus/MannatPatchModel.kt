package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Carries only the status field; status has no default, so it must be passed explicitly, even as
 * null.
 */
data class MannatPatchModel (
    @JsonField("status")
    val status: String?
): Serializable
