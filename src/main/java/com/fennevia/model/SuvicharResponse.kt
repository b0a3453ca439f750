/*
 * Response wrapper pairing tab and card lists; code and msg may be null.
 */
package com.fennevia.model

data class SuvicharResponse(
    var code: Int?,
    var msg: String?,
    var tabs: List<SuvicharTabModel>,
    var cards: List<SuvicharCardModel>
)
