package app.addons

/**
 * Outcome of an add-on payment; [Failed] carries the reason.
 */
sealed class PaymentResult
