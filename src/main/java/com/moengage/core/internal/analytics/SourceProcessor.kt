/*
 * Candidate parameter names for each attribution field, each pairing a utm_ key with its
 * unprefixed form.
 */
package com.moengage.core.internal.analytics

private val sourceKeys = listOf("utm_source", "source")
private val campaignNameKeys = listOf("utm_campaign", "campaign")
private val mediumKeys = listOf("utm_medium", "medium")
private val campaignIdKeys = listOf("utm_id", "id")
private val contentKeys = listOf("utm_content", "content")
private val termKeys = listOf("utm_term", "term")
