/*
 * Wraps a Context in a one-argument function whose behaviour is chosen by type. Type 0 hands a
 * TagListPayload to a helper, and type 1 builds a navigation controller and restores its saved
 * state from a Bundle. Type 2 loads cached Rive files into RiveAnimationCache, type 3 swaps a URL
 * for its cached file URI, and other types show the argument as a short toast. Types 2 and 3 share
 * MediaDiskCache and create its directory first if it is unset.
 */
package app.support

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import app.mandir.sync2.MediaDiskCache
import java.io.File
import java.util.Locale
import rive.RiveAnimationCache

class ContextHolder(context: Context, type: Int) : Function1<Any?, Any?> {
    val context = context
    val type = type

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (type) {
            0 -> return android.support.v4.media.session.b_2.z0(arg as TagListPayload, context)
            1 -> {
                // Creates a navigation controller and restores the state saved in the bundle
                val bundle = arg as Bundle?
                val navController = ed.a_2.u(context)
                // The class loader is set before any reads so that parcelled values in the bundle
                // resolve their classes through the controller's loader.
                bundle?.setClassLoader(navController.a.classLoader)
                val impl = navController.b
                val backStackStates = impl.n
                if (bundle != null) {
                    impl.d = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                        gj.b_2.y(bundle, "android-support-nav:controller:navigatorState") else null
                    impl.e = if (bundle.containsKey("android-support-nav:controller:backStack"))
                        gj.b_2.z(bundle, "android-support-nav:controller:backStack").toTypedArray() else null
                    // Saved back-stack states are cleared before restoring, so entries from an
                    // earlier restore do not mix with the bundle's.
                    backStackStates.clear()
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")) {
                        if (bundle.containsKey("android-support-nav:controller:backStackIds")) {
                            // destIds and ids are parallel lists: the id at each index belongs to
                            // the destination id at the same index, so ids must have at least as
                            // many entries as destIds. An empty string is stored as null, so
                            // destId 5 paired with "" maps 5 to null.
                            val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                                ?: na0.g.J("android-support-nav:controller:backStackDestIds")
                            val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                                ?: na0.g.J("android-support-nav:controller:backStackIds")
                            var index = 0
                            for (destId in destIds) {
                                impl.m.put(destId, if (ids[index] != "") ids[index] else null)
                                index++
                            }
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: na0.g.J("android-support-nav:controller:backStackStates")
                        // Each listed id is restored only when its own key, the backStackStates
                        // key plus ":" plus the id, is present. Each saved Bundle becomes one
                        // ga.l_2 entry in a deque that keeps the saved order.
                        for (id in stateIds) {
                            if (gj.b_2.m(bundle, "android-support-nav:controller:backStackStates:$id")) {
                                val states: List<Bundle> =
                                    gj.b_2.z(bundle, "android-support-nav:controller:backStackStates:$id")
                                val entries = ArrayDeque<ga.l_2>(states.size)
                                for (state in states) {
                                    entries.addLast(ga.l_2(state))
                                }
                                backStackStates.put(id, entries)
                            }
                        }
                    }
                }
                if (bundle != null) {
                    val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // A missing key reads as false with one default and true with the other
                    val deepLinkHandled: Boolean? =
                        if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
                        else handled
                    // A missing deep-link key gives null, which becomes false; otherwise the
                    // stored flag is used.
                    navController.e = deepLinkHandled ?: false
                }
                return navController
            }
            2 -> {
                // Loads cached .riv/.rive files into the animation cache
                val riveUrls = arg as List<String>
                if (MediaDiskCache.directory == null) {
                    val directory = File(context.cacheDir, "mandir_media_cache")
                    directory.mkdirs()
                    MediaDiskCache.directory = directory
                }
                var warmed = 0
                for (url in riveUrls) {
                    val extension = url.substringAfterLast('.', "").substringBefore('?').lowercase(Locale.ROOT)
                    if (extension != "riv" && extension != "rive") {
                        continue
                    }
                    val file = MediaDiskCache.getCachedFile(url)
                    var bytes: ByteArray? = null
                    if (file != null) {
                        // A read failure is swallowed and, like an uncached URL, just skips that
                        // entry; warmed counts only files put into the cache.
                        try {
                            bytes = file.readBytes()
                        } catch (e: Exception) {
                        }
                    }
                    if (bytes == null) {
                        continue
                    }
                    RiveAnimationCache.put(url, bytes)
                    warmed++
                }
                val message = "MediaDiskCache: warmed $warmed .riv files into RiveAnimationCache"
                return Unit
            }
            3 -> {
                var url = arg as String
                if (MediaDiskCache.directory == null) {
                    val directory = File(context.cacheDir, "mandir_media_cache")
                    directory.mkdirs()
                    MediaDiskCache.directory = directory
                }
                val file = MediaDiskCache.getCachedFile(url)
                if (file != null) {
                    // When a cached copy exists the caller gets its file URI string instead of the
                    // remote URL; otherwise the URL comes back unchanged.
                    url = file.toURI().toString()
                }
                return url
            }
            else -> {
                Toast.makeText(context, arg as String, Toast.LENGTH_SHORT).show()
                return Unit
            }
        }
    }
}
