/*
 * Holds the LanvomexApi instance that LocationFetchFlow reaches through the public service
 * property.
 */
package app.geo

import lanvomex.network.LanvomexApi

class LocationRepository(
    val service: LanvomexApi
)
