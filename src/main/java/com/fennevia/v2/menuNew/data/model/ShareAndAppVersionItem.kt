/*
 * Carries title, subtitle and message text together with a Cta that defaults to null.
 */
package com.fennevia.v2.menuNew.data.model

data class ShareAndAppVersionItem(
    val title: String,
    val subtitle: String,
    val message: String,
    val cta: Cta? = null
)
