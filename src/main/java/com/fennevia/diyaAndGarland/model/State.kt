/*
 * Groups one GarlandStateModel for each of four named garland states.
 */
package com.fennevia.diyaAndGarland.model

data class State(
    val begin_setup: GarlandStateModel,
    val modal_info: GarlandStateModel,
    val off: GarlandStateModel,
    val on: GarlandStateModel,
)
