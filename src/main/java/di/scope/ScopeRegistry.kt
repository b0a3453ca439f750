/*
 * Keeps the registered scope qualifiers and the scopes by key in concurrent collections, seeded
 * with a root scope under the _root_ key.
 */
package di.scope

import androidx.lifecycle.j1_2
import di.core.KoinScope
import org.koin.core.qualifier.Qualifier
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(val _koin: j1_2) {

    val scopes = Collections.newSetFromMap(ConcurrentHashMap<Qualifier, Boolean>())

    val scopesByKey = ConcurrentHashMap<String, KoinScope>()

    val rootScope = KoinScope(
        qualifier = ROOT_QUALIFIER,
        scopeKey = "_root_",
        holder = _koin,
    )

    /**
     * Init runs after the property initializers, so rootScope already exists when it is
     * registered.
     */
    init {
        scopes.add(ROOT_QUALIFIER)
        scopesByKey["_root_"] = rootScope
    }
    companion object {
        val ROOT_QUALIFIER = Qualifier("_root_")
    }

}
