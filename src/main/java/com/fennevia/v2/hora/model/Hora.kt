/*
 * Holds a time slot's start and end strings, planet names, image URL, pros, cons and nullable
 * properties.
 */
package com.fennevia.v2.hora.model

/**
 * visible is the only var and defaults to true.
 */
data class Hora(
    val cons: Cons,
    val description: String,
    val end_time: String,
    val local_planet_name: String,
    val planet_img_url: String,
    val planet_name: String,
    val properties: Properties?,
    val pros: Pros,
    val start_end_time_txt: String,
    val start_time: String,
    var visible: Boolean = true
)
