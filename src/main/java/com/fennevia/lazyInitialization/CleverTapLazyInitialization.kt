/*
 * Starts CleverTap setup as an androidx.startup initializer that needs no other initializers and
 * returns no value.
 */
package com.fennevia.lazyInitialization

import android.content.Context
import androidx.startup.Initializer
import com.fennevia.helper.ClevertapInit

class CleverTapLazyInitialization : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    override fun create(context: Context) {
        ClevertapInit(context).cleverTapInit()
    }
}
