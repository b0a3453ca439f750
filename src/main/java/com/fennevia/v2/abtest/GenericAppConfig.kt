/*
 * Top-level Gson config nesting each section under its snake_case key, with the variant name
 * alongside. Every property is nullable, so an absent section stays null instead of failing.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class GenericAppConfig(
    @SerializedName("variant_name")
    val variantName: String?,
    @SerializedName("mqtt_config")
    val mqttConfig: MqttConfig?,
    @SerializedName("internet_tier_config")
    val internetTierConfig: InternetTierConfig?,
    @SerializedName("fresh_chat")
    val freshChat: FreshChat?,
    @SerializedName("floating_action_button")
    val floatingActionButton: FloatingActionButton?,
    @SerializedName("video_url_cache_time")
    val videoUrlCacheTime: VideoUrlCacheTime?
)
