/*
 * Holds a single deeplink string as an immutable data-class value.
 */
package com.fennevia.v2.chogadhiya.model

data class ActionAttr(val deeplink: String)
