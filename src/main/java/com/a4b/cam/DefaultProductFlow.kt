package com.a4b.cam

/**
 * Default implementation of ProductFlow for general use
 */
data class DefaultProductFlow(override val flowName: String) : ProductFlow
