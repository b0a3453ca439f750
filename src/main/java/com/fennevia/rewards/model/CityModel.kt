/*
 * City entry whose every field, coordinates and population included, is a nullable string
 * defaulting to null.
 */
package com.fennevia.rewards.model

data class CityModel(
    val id: String? = null,
    val name: String? = null,
    var nameHindi: String? = null,
    val state: String? = null,
    val stateHindi: String? = null,
    val country: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val population: String? = null
)
