/*
 * Declares one suspending call that resolves a url string to another string, or null.
 */
package com.fennevia.v2.m3u8.repository

interface M3u8Repository {
    suspend fun getM3U8Url(url: String): String?
}
