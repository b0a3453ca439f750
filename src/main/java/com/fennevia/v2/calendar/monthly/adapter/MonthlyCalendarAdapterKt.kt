/*
 * View type ids: the header at position 0, day cells everywhere else.
 */
package com.fennevia.v2.calendar.monthly.adapter

const val ITEM_VIEW_TYPE_HEADER = 0

const val ITEM_VIEW_TYPE_ITEM = 1
