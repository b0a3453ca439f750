/*
 * Function object that looks up the PrefKeys.VALUE entry in a PrefsHolder's preferences.
 */
package selector

import o4.PrefKeys
import o4.PrefsHolder

object ValueSelector : (PrefsHolder) -> Any? {
    override fun invoke(prefs: PrefsHolder): Any? =
        prefs.preferences().values.lookup(PrefKeys.VALUE)
}
