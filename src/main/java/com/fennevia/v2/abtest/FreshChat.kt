package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults apply when constructed in Kotlin without arguments: language support off, no topic tag.
 */
data class FreshChat(
    @b_2("enable_language_support")
    val enableLanguageSupport: Boolean = false,
    @b_2("topic_tag")
    val topicTag: String? = null
)
