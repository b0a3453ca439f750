/*
 * Holds one non-null deeplink string in a record that Java serialization can write and read.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class ActionAttr(val deeplink: String) : Serializable
