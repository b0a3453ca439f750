/*
 * Pairs a b_2 value with an i_2 subscriber that starts null and can be reassigned.
 */
package session

import i90.b_2
import tj.i_2

data class Dependency(val mutex: b_2, var subscriber: i_2? = null)
