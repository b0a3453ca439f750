/*
 * Bundles begin_setup and modal_info with off and on, which both name GarlandStateModel through
 * two import aliases.
 */
package com.fennevia.v2.mandirHome.models

import com.fennevia.diyaAndGarland.model.GarlandStateModel as OffX
import com.fennevia.diyaAndGarland.model.GarlandStateModel as OnX

data class StateX(
    val begin_setup: BeginSetup,
    val modal_info: ModalInfo,
    val off: OffX,
    val on: OnX
)
