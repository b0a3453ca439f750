/*
 * Pairs header display info with an on_success payload; both optional.
 */
package com.fennevia.v2.navagrah.data.model

data class TopHeader(
    var info: TopHeaderInfo?=null,
    var on_success: OnSuccess?=null
)
