package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallMetaData

/**
 * The astrologer feed page's shared state that AstroTalkAstrologerDialogFragment names: the listener
 * its OK button hands the call card and call metadata to (null while no feed page has set it). The
 * page's own body stands nowhere in the tree.
 */
class AstroFeedFragment {

    companion object {
        @JvmStatic
        var astroTalkDialogSuccessListener: ((AstroCallInfoCardMetadata?, CallMetaData?) -> Unit)? = null
    }
}
