/*
 * Immutable garland settings: flags, an icon and image strings, a reset string and nested StateX.
 */
package com.fennevia.v2.mandirHome.models

data class Garland(
    val active: Boolean,
    val icon_image: String,
    val images: List<String>,
    val is_new: Boolean,
    val reset_at: String,
    val state: StateX
)
