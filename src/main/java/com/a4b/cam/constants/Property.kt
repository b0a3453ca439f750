/*
 * Common supertype for property-key enums, each exposing its key string as value.
 */
package com.a4b.cam.constants

interface Property {
    val value: String
}
