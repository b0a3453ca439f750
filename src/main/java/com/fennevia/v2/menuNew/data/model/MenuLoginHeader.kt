/*
 * Login header data: a required default image URL and title, an optional subtitle and button text,
 * separate collapse_ texts, and an optional Cta.
 */
package com.fennevia.v2.menuNew.data.model

data class MenuLoginHeader (
    val default_image_url: String,
    val default_title: String,
    val default_subtitle: String? = null,
    val login_button_text: String? = null,
    val collapse_title: String? = null,
    val collapse_subtitle: String? = null,
    val collapse_login_button_text: String? = null,
    val cta: Cta? = null,
)
