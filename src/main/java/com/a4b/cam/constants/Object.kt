/*
 * Shared contract for Element and ScreenName: any implementer exposes its string value.
 */
package com.a4b.cam.constants

interface Object {
    val value: String
}
