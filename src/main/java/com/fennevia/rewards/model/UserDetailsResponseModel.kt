/*
 * Wraps UserDetails under a data property, which defaults to null.
 */
package com.fennevia.rewards.model

data class UserDetailsResponseModel(
    val data: UserDetails? = null,
)
