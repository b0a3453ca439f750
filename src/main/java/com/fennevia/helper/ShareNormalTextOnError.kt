/*
 * Sets a view to GONE only when it is VISIBLE; INVISIBLE views stay unchanged.
 */
package com.fennevia.helper

import android.view.View

internal fun hideViewIfVisible(view: View) {
    if (view.visibility == View.VISIBLE) {
        view.visibility = View.GONE
    }
}
