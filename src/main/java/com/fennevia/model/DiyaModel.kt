/*
 * Immutable value holder for activity and brightness flags, two reset strings, a State and an
 * image string.
 */
package com.fennevia.model

data class DiyaModel(
    val active: Boolean,
    val brightness_control: Boolean,
    val reset_off_state_time: String,
    val reset_off_state_epoch: String,
    val state: State,
    val thali_image: String
)
