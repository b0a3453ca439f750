package com.fennevia.v2.locationservice.fragments

/*
 * Holds navigation key of params passed
 */
const val LOCATION = "location"
/**
 * Navigation argument keys for the locality search screen.
 */
const val SOURCE = "source"
