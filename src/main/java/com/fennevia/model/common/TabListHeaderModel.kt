/*
 * Plain value pairing a tab's id with its tabName and tabType.
 */
package com.fennevia.model.common

data class TabListHeaderModel(
    val id: String,
    val tabName: String,
    val tabType: String
)
