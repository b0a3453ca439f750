/*
 * Pairs a nullable key with a nullable value in a Serializable data class.
 */
package com.fennevia.v2.home.base.model

import java.io.Serializable

data class EventAttr (
    val key:String?,
    val value:String?
):Serializable
