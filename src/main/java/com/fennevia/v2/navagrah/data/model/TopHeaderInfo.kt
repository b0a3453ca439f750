/*
 * A top header's background color string, icon, title, description and call to action, all
 * optional.
 */
package com.fennevia.v2.navagrah.data.model

import com.fennevia.v2.home.base.model.Cta

data class TopHeaderInfo(
    var bg_color: String? = null,
    var icon: Image?=null,
    var title: String? = null,
    var description: String? = null,
    var cta: Cta?=null
)
