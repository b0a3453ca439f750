/*
 * Maps JSON user_specific_config to Config entries by string key, and generic_config to one
 * GenericConfig, both nullable.
 */
package com.fennevia.v2.analytics.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class RolloutConfig(
    @SerializedName("user_specific_config")
    val userSpecificConfig: HashMap<String, Config>?,
    @SerializedName("generic_config")
    val genericConfig: GenericConfig?
) : Serializable
