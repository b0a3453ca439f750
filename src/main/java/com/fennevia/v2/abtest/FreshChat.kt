/*
 * Chat settings from JSON; because every parameter has a default, missing keys keep false and
 * null.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class FreshChat(
    @SerializedName("enable_language_support")
    val enableLanguageSupport: Boolean = false,
    @SerializedName("topic_tag")
    val topicTag: String? = null
)
