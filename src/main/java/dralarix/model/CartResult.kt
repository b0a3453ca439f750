package dralarix.model

/**
 * Result of a cart request: [SuccessState] with the cart, or [CartError].
 */
sealed interface CartResult
