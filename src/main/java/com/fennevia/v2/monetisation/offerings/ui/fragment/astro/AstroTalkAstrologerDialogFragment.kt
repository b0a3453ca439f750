package com.fennevia.v2.monetisation.offerings.ui.fragment.astro

/**
 * Key used for the source value.
 */
private const val SOURCE = "source"
