/*
 * Holds one optional deeplink; mutable, so it can be set after construction.
 */
package com.fennevia.v2.navagrah.data.model

data class ActionAttr(var deeplink :String? = null )
