/*
 * Groups begin_lighting and on_ignite with off and on, which both alias the same StateModel type.
 */
package com.fennevia.v2.mandirHome.models

import com.fennevia.model.StateModel as Off
import com.fennevia.model.StateModel as On

data class State(
    val begin_lighting: BeginLighting,
    val off: Off,
    val on: On,
    val on_ignite: OnIgnite
)
