package com.fennevia.rewards.model

/**
 * One occupation in the occupation search list; id is the selection key, nameHindi the Hindi label.
 */
data class UserOccupation(
    val id: String?,
    val name: String?,
    val nameHindi: String?
)
