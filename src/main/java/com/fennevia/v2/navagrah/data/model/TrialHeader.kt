/*
 * Optional text and icon for a trial header, marked Serializable.
 */
package com.fennevia.v2.navagrah.data.model

import java.io.Serializable

data class TrialHeader(
    val text: String? = null,
    val icon: Image?=null
) : Serializable
