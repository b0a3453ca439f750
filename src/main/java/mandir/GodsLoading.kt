package mandir

/**
 * The gods state while the task home's gods load (TaskGodViewModel's first and reload state);
 * the toString override prints "Loading" as its neighbours print "Success" and "Error".
 */
object GodsLoading : MandirStateBase() {
    override fun toString(): String = "Loading"
}
