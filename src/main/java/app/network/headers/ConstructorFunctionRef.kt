package app.network.headers

/** Callable reference to the [PluginBuilder] constructor. */
class ConstructorFunctionRef : Function0<PluginBuilder> {
    override fun invoke(): PluginBuilder = PluginBuilder()

    companion object {
        // A single shared reference; each invoke still builds a new PluginBuilder.
        val instance = ConstructorFunctionRef()
    }
}
