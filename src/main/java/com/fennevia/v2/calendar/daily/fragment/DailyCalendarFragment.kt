package com.fennevia.v2.calendar.daily.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
