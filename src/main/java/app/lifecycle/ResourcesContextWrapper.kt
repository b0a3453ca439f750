package app.lifecycle

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

/**
 * ContextWrapper that returns the given Resources instead of the base context's.
 */
class ResourcesContextWrapper(base: Context?, val mandirResources: Resources?) : ContextWrapper(base) {
    /**
     * Throws if the wrapper was built with null resources.
     */
    override fun getResources(): Resources = mandirResources!!
}
