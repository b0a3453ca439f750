/*
 * Holds one LanvomexStoriesApi instance, exposed as the read-only property api.
 */
package app.api.wrappers

import app.continuation.LanvomexStoriesApi

class ApiHolderC(val api: LanvomexStoriesApi)
