/*
 * Default SessionManager clock; every timestamp read delegates to systemTimeMillis().
 */
package com.a4b.cam.session

class SystemTimeProvider : CurrentTimeProvider {
    override fun currentTimeMillis(): Long {
        return systemTimeMillis()
    }
}
