package com.a4b.cam

/**
 * A business flow or feature area that events belong to
 */
interface ProductFlow {
    /** Name of the product flow */
    val flowName: String
}
