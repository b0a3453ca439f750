/*
 * Groups four required StateModel settings, one for each named state.
 */
package com.fennevia.model

data class State(
    val begin_lighting: StateModel,
    val off: StateModel,
    val on: StateModel,
    val on_ignite: StateModel
)
