/*
 * Names the call getUserMappingId and sends only the default parameters built from objectFactory.
 */
package app.bridge

import app.util.BooleanSource
import app.sdk.InitRequest

class GetUserMappingIdMethod(val objectFactory: InitRequest) : BooleanSource("getUserMappingId") {
    override fun getParameters(): List<Any> {
        return defaultParameters(objectFactory)
    }
}
