package functions

/**
 * A five-argument callback (the home banner carousel's impression report: banner name, slide index,
 * section position, slide details, event params). Classes that implement it override
 * `invoke(p1, p2, p3, p4, p5)`.
 */
typealias Controller = (Any?, Any?, Any?, Any?, Any?) -> Any?
