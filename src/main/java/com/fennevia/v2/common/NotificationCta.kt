/*
 * Holds the single ActionAttr of a notification's call to action.
 */
package com.fennevia.v2.common

import com.fennevia.v2.home.base.model.ActionAttr

data class NotificationCta(
    val action_attr: ActionAttr
)
