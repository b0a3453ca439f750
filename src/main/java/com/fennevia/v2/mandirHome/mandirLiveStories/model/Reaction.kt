/*
 * A mutable count for one reaction type. It defaults to a null type and a count of zero.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories.model

import java.io.Serializable

data class Reaction(
    var type: String? = null,
    var count: Int? = 0
) : Serializable
