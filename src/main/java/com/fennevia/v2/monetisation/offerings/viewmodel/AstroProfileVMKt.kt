/*
 * Defines one top-level string constant, PROFILE, for use across the package.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

const val PROFILE = "profile"
