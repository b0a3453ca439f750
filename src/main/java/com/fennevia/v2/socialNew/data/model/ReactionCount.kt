/*
 * Per-reaction totals for heart and namaste; either may be null.
 */
package com.fennevia.v2.socialNew.data.model

data class ReactionCount(var heart: Int?, var namaste: Int?)
