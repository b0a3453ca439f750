package mandir

/**
 * MandirViewModel's state when the experiment is off, the call failed or it timed out.
 */
object ElapsedTimeProvider : MandirTaskFlags
