package functions

/**
 * A four-argument callback: composable content slots (scope, item, composer, changed flags) and
 * click handlers that take four values. Classes that implement it override
 * `invoke(p1, p2, p3, p4)`.
 */
typealias AnimatedPaymentContent = (Any?, Any?, Any?, Any?) -> Any?
