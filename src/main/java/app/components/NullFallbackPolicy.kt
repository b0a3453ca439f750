package app.components

/**
 * Always returns null from o, whatever options or error info it receives.
 */
class NullFallbackPolicy(priority: Int) : z0.a_2(priority) {
    override fun o(fallbackOptions: m8.j_2, loadErrorInfo: aa0.f0_2): ca.l1_2? {
        return null
    }
    /**
     * Shared instance built with priority 23.
     */
    companion object { val instance = NullFallbackPolicy(23) }
}
