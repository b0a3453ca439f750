/*
 * Holds one LanvomexMonthApi instance, exposed as the read-only property api.
 */
package app.api.wrappers

import app.continuation.LanvomexMonthApi

class ApiHolderB(val api: LanvomexMonthApi)
