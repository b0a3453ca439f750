/*
 * Middle layer of the presigned URL response, holding one Info.
 */
package com.fennevia.v2.mandirHome.ownGod.model

data class Data(
    val info: Info
)
