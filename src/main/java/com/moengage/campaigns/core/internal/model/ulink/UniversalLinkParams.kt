/*
 * Wraps one campaign info string as a distinct internal type.
 */
package com.moengage.campaigns.core.internal.model.ulink

@JvmInline
internal value class UniversalLinkParams(val campaignInfo: String)
