/*
 * Defines two file-private string constants, visible only within this file.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

private const val ASTRO_SOURCE = "astro_source"

private const val TAB_SOURCE = "tab_source"
