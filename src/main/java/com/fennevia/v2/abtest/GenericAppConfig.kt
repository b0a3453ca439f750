package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Root config object; each section is nullable, so a missing section yields null rather than an
 * empty object.
 */
data class GenericAppConfig(
    @b_2("variant_name")
    val variantName: String?,
    @b_2("mqtt_config")
    val mqttConfig: MqttConfig?,
    @b_2("internet_tier_config")
    val internetTierConfig: InternetTierConfig?,
    @b_2("fresh_chat")
    val freshChat: FreshChat?,
    @b_2("floating_action_button")
    val floatingActionButton: FloatingActionButton?,
    @b_2("video_url_cache_time")
    val videoUrlCacheTime: VideoUrlCacheTime?
)
