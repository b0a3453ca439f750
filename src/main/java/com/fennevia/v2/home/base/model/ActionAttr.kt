/*
 * Wraps a nullable deeplink string in a Serializable data class.
 */
package com.fennevia.v2.home.base.model

import java.io.Serializable

data class ActionAttr (
    val deeplink:String?
):Serializable
