package app.story.chrome

/**
 * Closes the stories surface: emits the `EXIT` tracker event (running the
 * [visit]'s once-per-close guard) and then invokes [onClose].
 */
class CloseStoriesCallback(
    val visit: StoriesVisit,
    val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val storiesVisit = visit
        val closeAction = onClose
        // The exit event goes out before onClose runs, so it is recorded even if closing tears
        // down the surface.
        storiesVisit.sendExitEvent()
        closeAction.invoke()
    }
}
