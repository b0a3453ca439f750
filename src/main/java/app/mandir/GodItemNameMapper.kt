/*
 * Function object that maps each God to its name string.
 */
package app.mandir

import mandir.network.response.God

object GodItemNameMapper : Function1<God, String> { override fun invoke(p0: God): String { return p0.name } }
