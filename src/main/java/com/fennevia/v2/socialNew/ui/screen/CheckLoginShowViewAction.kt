/*
 * Shows the fragment's login view when invoked, and does nothing while the binding or that view is
 * null.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.view.View

class CheckLoginShowViewAction(private val fragment: SocialCommentFragment) : () -> Unit {

    override fun invoke() {

        fragment.binding?.loginView?.visibility = View.VISIBLE

    }
}
