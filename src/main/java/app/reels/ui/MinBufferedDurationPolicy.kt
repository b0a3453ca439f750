package app.reels.ui

/**
 * Wraps [x7.g]: stops loading once [thresholdUs] of media is buffered while `parameters.f` is
 * false, and otherwise defers to the default policy.
 */
internal class MinBufferedDurationPolicy(private val thresholdUs: Long) : x7.g() {
    override fun a(parameters: x7.j0_2): Boolean {
        // When f is false and d has reached the threshold, loading stops without asking the
        // default policy.
        if (!parameters.f && parameters.d >= thresholdUs) {
            return false
        }
        return super.a(parameters)
    }
}
