/*
 * Shared string keys; JvmName makes Java code see them on CalendarFragmentV2Kt.
 */
@file:JvmName("CalendarFragmentV2Kt")

package com.fennevia.v2.calendar

const val SOURCE = "source"

const val ACTION = "action"

const val SUB_TAB = "sub_tab"
