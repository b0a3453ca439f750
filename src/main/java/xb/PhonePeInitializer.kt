package xb

/**
 * Remembers whether PhonePeKt.init succeeded, so MainApplication.initializePhonePe initialises
 * the PhonePe SDK at most once; a failed init leaves it false and a later call tries again.
 */
object PhonePeInitializer {
    @Volatile
    var isInitialized: Boolean = false
}
