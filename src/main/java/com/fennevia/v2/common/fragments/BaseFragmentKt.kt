/*
 * Reads the fragment class's canonical name; the !! assertion throws when that name is null.
 */
package com.fennevia.v2.common.fragments

import androidx.fragment.app.Fragment

internal fun log(fragment: Fragment, message: String) {
    fragment.javaClass.canonicalName!!
}
