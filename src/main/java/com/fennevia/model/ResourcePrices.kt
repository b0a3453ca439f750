/*
 * Groups ResourceDetails entries into offering and donation lists; both properties are
 * reassignable.
 */
package com.fennevia.model

data class ResourcePrices(
    var offering: List<ResourceDetails>,
    var donation: List<ResourceDetails>,
)
