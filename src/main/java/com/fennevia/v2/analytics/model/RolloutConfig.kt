package com.fennevia.v2.analytics.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Either map or generic config may be null; callers must handle both absent.
 */
data class RolloutConfig(
    @JsonField("user_specific_config")
    val userSpecificConfig: HashMap<String, Config>?,
    @JsonField("generic_config")
    val genericConfig: GenericConfig?
) : Serializable
