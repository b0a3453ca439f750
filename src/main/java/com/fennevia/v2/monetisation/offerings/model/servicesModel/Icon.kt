/*
 * Wraps one non-null URL string so that Java serialization can handle it.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import java.io.Serializable

data class Icon(val url: String) :Serializable
