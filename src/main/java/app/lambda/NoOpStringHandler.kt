/*
 * A string callback that ignores its argument, shared through instance.
 */
package app.lambda

class NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) {}

    companion object {
        val instance = NoOpStringHandler()
    }
}
