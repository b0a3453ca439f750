// Stand-in for rive-android (its only served version pulls a BOM the registry does not serve): only the members this app calls; no native runtime, so nothing is drawn.
package app.rive.runtime.kotlin.core

class Artboard {
    val name: String = ""
    val animationNames: List<String> = emptyList()
    val stateMachineNames: List<String> = emptyList()

    fun animation(index: Int): LinearAnimationInstance = throw IndexOutOfBoundsException("no animation $index")

    // The view model instance bound to the artboard (data binding); none without a loaded file.
    var viewModelInstance: ViewModelInstance? = null
}
