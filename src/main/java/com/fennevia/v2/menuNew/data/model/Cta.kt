package com.fennevia.v2.menuNew.data.model

/**
 * A menu entry's call to action: the deeplink opened on tap (action_attr) and, for the settings
 * entry that opens a sub-list, the items of that list (more_details_items). Both may be absent.
 */
data class Cta(
    val action_attr: ActionAttr? = null,
    val more_details_items: List<ActionListItem>? = null
)
