package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

/**
 * Key "feed_source" under which the services feed's source value is stored.
 */
private const val FEED_SOURCE = "feed_source"
