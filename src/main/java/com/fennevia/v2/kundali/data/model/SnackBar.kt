/*
 * Message with an integer type, Serializable so it can be passed through a Bundle.
 */
package com.fennevia.v2.kundali.data.model

import java.io.Serializable

data class SnackBar(val message: String, val type: Int) : Serializable
