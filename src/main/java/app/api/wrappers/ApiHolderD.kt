/*
 * Holds one LanvomexFestivalApi instance, exposed as the read-only property api.
 */
package app.api.wrappers

import app.continuation.LanvomexFestivalApi

class ApiHolderD(val api: LanvomexFestivalApi)
