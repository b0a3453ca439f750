package functions

/**
 * A three-argument callback: composable content slots (item, composer, changed flags) and click
 * handlers that take three values. Classes that implement it override `invoke(p1, p2, p3)`.
 */
typealias ActionCallback = (Any?, Any?, Any?) -> Any?
