/*
 * Wraps an L2PackageCardPayload as a PayloadBase card and keeps a string-keyed map of raw JSON
 * metadata beside it.
 */
package app.payload2

import app.payload2.PayloadBase as L2Card2
import kotlinx.serialization.json.JsonElement
import puja.payload.L2PackageCardPayload as PackageCardPayload

data class BottomSheetPujaPackage(
    val payload: PackageCardPayload,
    val metaData: Map<String, JsonElement>
) : L2Card2()
