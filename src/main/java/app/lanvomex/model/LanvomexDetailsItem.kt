package app.lanvomex.model

/**
 * toString uses the LanvomexDetails label, not the class name.
 */
public data class LanvomexDetailsItem(val payload: LanvomexDetailsPayload) : Block() {
    override fun toString(): String = "LanvomexDetails(payload=$payload)"
}
