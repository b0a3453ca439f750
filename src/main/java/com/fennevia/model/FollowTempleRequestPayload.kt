/*
 * Carries a single required follow flag that allows no default and no null.
 */
package com.fennevia.model

import java.io.Serializable

data class FollowTempleRequestPayload(var follow:Boolean):Serializable
