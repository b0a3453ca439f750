package app.lanvomex.model

/** A sun/moon block. */
data class SunMoon(val payload: SunMoonPayload) : Block()
