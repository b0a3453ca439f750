/*
 * Holds a description, a mood name, and start, end and combined time strings.
 */
package com.fennevia.v2.chogadhiya.model

data class Choghadiya(
    val description: String,
    val end_time: String,
    val mood_name: String,
    val start_end_time_txt: String,
    val start_time: String
)
