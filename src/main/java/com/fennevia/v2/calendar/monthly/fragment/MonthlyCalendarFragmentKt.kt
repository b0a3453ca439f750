/*
 * Holds only two private argument-key constants for the monthly calendar fragment.
 */
@file:JvmName("MonthlyCalendarFragmentKt")

package com.fennevia.v2.calendar.monthly.fragment

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
