/*
 * Holds a single key and value as a pair of non-null strings that Java serialization can handle.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class EventAttr(val key: String, val value: String) : Serializable
