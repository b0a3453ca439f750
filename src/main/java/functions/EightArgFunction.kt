package functions

/**
 * An eight-argument callback (the home banner carousel's swipe report: banner name, from and to
 * slides, direction, swipe count, section position, slide details, event params). Classes that
 * implement it override `invoke(p1, ..., p8)`.
 */
typealias EightArgFunction = (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
