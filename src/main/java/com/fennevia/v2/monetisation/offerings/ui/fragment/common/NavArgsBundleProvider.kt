/*
 * Supplies the fragment's arguments Bundle on demand, throwing IllegalStateException naming the
 * fragment when no arguments were set.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment ${fragment.toString()} has null arguments")
}
