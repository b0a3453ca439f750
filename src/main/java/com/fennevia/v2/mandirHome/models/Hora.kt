/*
 * Pairs a deeplink and an image, both typed Any, so either accepts any non-null object.
 */
package com.fennevia.v2.mandirHome.models

data class Hora(
    val deeplink: Any,
    val image: Any
)
