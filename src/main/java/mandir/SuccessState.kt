/*
 * State that holds a list of gods, and whose toString prints Success(gods=...).
 */
package mandir

import mandir.network.response.God

data class SuccessState(val gods: List<God>) : MandirStateBase() {
    override fun toString(): String = "Success(gods=$gods)"
}
