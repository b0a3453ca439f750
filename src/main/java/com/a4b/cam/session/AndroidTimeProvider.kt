package com.a4b.cam.session

/** Returns the current system clock time in milliseconds. */
fun systemTimeMillis(): Long = System.currentTimeMillis()
