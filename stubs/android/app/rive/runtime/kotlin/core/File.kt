// Stand-in for rive-android (its only served version pulls a BOM the registry does not serve): only the members this app calls; no native runtime, so nothing is drawn.
package app.rive.runtime.kotlin.core

// The real File parses the .riv bytes natively; the stand-in keeps them.
class File(val bytes: ByteArray) {
    // Returns the remaining reference count, as the real release() does.
    fun release(): Int = 0
}
