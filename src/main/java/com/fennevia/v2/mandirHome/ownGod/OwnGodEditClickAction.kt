package com.fennevia.v2.mandirHome.ownGod

import android.view.View

// Makes the clicked view clickable again and hides the loader.
internal fun OwnGodEditFragment.restoreClickAction(
    view: View
): () -> Unit = {
    view.isClickable = true
    binding.pb.visibility = View.GONE
}
