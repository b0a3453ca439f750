/*
 * Wraps a MonthTopBarPayload as a HomeRoute, printed as TopBar(payload=...).
 */
package app.lanvomex.model

public data class TopBarItem(val payload: MonthTopBarPayload) : HomeRoute() {
    override fun toString(): String = "TopBar(payload=$payload)"
}
