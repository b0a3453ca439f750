/*
 * Call to action with required text and action type, plus an optional ActionAttr that defaults to
 * null.
 */
package com.fennevia.v2.navagrah.data.model

import com.fennevia.v2.menuNew.data.model.ActionAttr

data class NavagrahCTA(
    val text: String,
    val action_type: String,
    val action_attr:ActionAttr?=null
)
