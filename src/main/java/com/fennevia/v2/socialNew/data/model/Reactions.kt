package com.fennevia.v2.socialNew.data.model

/**
 * Non-null flags recording whether heart and namaste reactions are set.
 */
data class Reactions(var heart: Boolean, var namaste: Boolean)
