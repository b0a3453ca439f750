/*
 * Wraps a BannerInfoPayload as a PayloadBase item; equality follows the payload.
 */
package app.payload2

import app.puja.cart.BannerInfoPayload

data class BannerInfo(
    val payload: BannerInfoPayload
) : PayloadBase()
