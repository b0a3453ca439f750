/*
 * Category record that implements Serializable, so it can be written with Java serialization.
 */
package com.fennevia.v2.socialNew.data.model

import java.io.Serializable

data class Category(
    val id: String,
    val code: String,
    val name: String?,
    val local_name: String,
    val rank: String?,
    val description: String?,
) : Serializable
