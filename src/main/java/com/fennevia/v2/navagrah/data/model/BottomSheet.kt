/*
 * Mutable Serializable bottom-sheet content: image, text, plans, trial header, bullets and button.
 */
package com.fennevia.v2.navagrah.data.model

import java.io.Serializable

data class BottomSheet(
    var image: Image? = null,
    var title: String? = null,
    var description : String? = null,
    var plans: List<Plan>? = null,
    var trial_header: TrialHeader? = null,
    var bullet_items: List<String>? = null,
    var button: Button? = null,
    var free_trial_active: Boolean? = false,
    var recurring_bottom_sheet: Boolean? = null
): Serializable
