package app.flow2

/** A puja page before its first page has loaded. */
object PujaPageLoading : BaseAction() {
    override fun toString(): String = "Loading"
}
