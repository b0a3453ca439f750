/*
 * Holds one PanchangamApiCaller instance, exposed as the read-only property api.
 */
package app.api.wrappers

import app.continuation.PanchangamApiCaller

class ApiHolderA(val api: PanchangamApiCaller)
