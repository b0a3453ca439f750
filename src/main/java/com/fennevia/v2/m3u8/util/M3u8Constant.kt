/*
 * Holds the m3u8 and mp4 extension strings as compile-time constants.
 */
package com.fennevia.v2.m3u8.util

object M3u8Constant {

    const val M3U8 = "m3u8"

    const val MP4 = "mp4"
}
