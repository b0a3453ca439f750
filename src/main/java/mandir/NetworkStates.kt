package mandir

/**
 * MandirViewModel's state while the experiment config is still being fetched.
 */
object NetworkStates : MandirTaskFlags
