/*
 * Bundles an icon, text, Cta, start and end times, background image or color, title, description
 * and chevron, all mutable and nullable.
 */
package com.fennevia.v2.navagrah.data.model

import com.fennevia.v2.home.base.model.Cta

data class Items(
    var icon: Image? = null,
    var text: String? = null,
    var cta: Cta? = null,
    var start_time: String? =null,
    var end_time: String? =null,
    var background: Image? = null,
    var background_color: String? =null,
    var title: String? = null,
    var description: String? = null,
    var chevron :Image? = null
)
