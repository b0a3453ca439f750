package app.flow2

/** The package sheet while its list loads. */
object LoadingPujaState : BaseState() {
    override fun toString(): String = "Loading"
}
