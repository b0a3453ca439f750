/*
 * Holds two untyped fields, source and target, whose meaning depends on which constructor built
 * the instance; each group of methods casts them back to what its constructor stored. The
 * pool-and-encoder pair serves encode, a file name serves lockFile, a selection state copies its
 * checked items, a layout helper serves the view-bounds lookups, and the no-argument form serves
 * applyFilter. A method called on an instance built by a different constructor fails its cast with
 * ClassCastException.
 */
package app.encode

import android.graphics.drawable.BitmapDrawable
import android.util.SparseArray
import android.view.View
import com.bumptech.glide.load.ResourceEncoder
import app.bitmap.ResourceWrapper
import app.engine.Resource
import app.items.Item
import app.layout.LayoutHelper
import app.layout.ViewBoundsMatcher
import com.bumptech.glide.load.EncodeStrategy
import app.load.FileEncoder
import app.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.selection.SelectionState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class BitmapEncoder : FileEncoder {
    
    /**
     * Only valid on an instance built from a SelectionState.
     */
    fun isChecked(pos: Int) = (source as SelectionState).checkedItems.get(pos)

    // Constructor
    constructor(bitmapPool: BitmapPool, encoder: ResourceEncoder) {
        this.source = bitmapPool
        this.target = encoder
    }

    /**
     * Returns TRANSFORMED whatever options are passed.
     */
    override fun getEncodeStrategy(options: Options?): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    companion object {
        @JvmStatic
        fun applyFilter(encoder: BitmapEncoder, state: AbortException) {
            for ((key, value) in HashMap(encoder.source as HashMap<*, *>)) {
                // only entries without a key are supported
                if (key != null) throw ClassCastException()
                val keys = value as List<*>
                // a change in the filtered entries has nothing to handle it
                if (filterKeys(state, keys) != filterKeys(encoder.target as AbortException, keys)) throw NullPointerException()
            }
            // Reached only when every entry passed both checks, so a throw leaves target
            // unchanged.
            encoder.target = state
        }

        @JvmStatic
        fun filterKeys(state: AbortException, inputList: List<*>): AbortException {
            val map = state.entries
            val mapCopy = HashMap(map)
            val filterSet = HashSet(inputList)
            for (key in map.keys) {
                if (!filterSet.contains(key)) {
                    mapCopy.remove(key)
                }
            }
            return AbortException(mapCopy)
        }
    }

    @JvmField
    val source: Any // BitmapPool, lock file path, SelectionState, LayoutHelper or HashMap
    @JvmField
    var target: Any? = null // ResourceEncoder, FileChannel, SparseArray, ViewBoundsMatcher or AbortException

    // Constructor #2
    constructor(filename: String) {
        // The lock path is the name plus ".lck", e.g. "data" becomes "data.lck"; target stays null
        // until lockFile succeeds.
        this.source = filename + ".lck"
    }

    @Throws(IOException::class)
    fun lockFile() {
        val path = source as String
        // A non-null target means the lock is already held, so repeated calls do nothing.
        if (target == null) {
            try {
                val lockFile = File(path)
                lockFile.parentFile?.mkdirs()
                val channel = FileOutputStream(lockFile).channel
                // The channel is stored before lock() so the catch block can close it if locking
                // fails.
                target = channel
                channel.lock()
            } catch (e: Throwable) {
                (target as? FileChannel)?.close()
                // Cleared so a later call can try again.
                target = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    // Constructor #3
    constructor(selctionState: SelectionState, items: SparseArray<Item>) {
        this.source = selctionState

        val checked = selctionState.checkedItems
        val checkedSize = checked.size()

        val checkedItems = SparseArray<Item>(checkedSize)
        for (i in 0 until checkedSize) {
            val key = selctionState.keyAt(i)
            // Throws NullPointerException if items has no entry for a checked key.
            checkedItems.append(key, items.get(key)!!)
        }

        this.target = checkedItems
    }

    // Constructor #4
    constructor(layoutHelper: LayoutHelper) {
        this.source = layoutHelper
        // Each lookup overwrites the bounds and mode before calling matches().
        this.target = ViewBoundsMatcher().apply { mode = 0 }
    }

    // Constructor #Last
    constructor() {
        this.source = HashMap<Any?, Any?>()
        this.target = AbortException.EMPTY
    }

    /**
     * Steps from firstVisiblePos toward lastVisiblePos, excluding the last: 0 to 3 visits 0, 1, 2,
     * while 3 to 0 visits 3, 2, 1, and equal positions return null. The first child matching
     * mainMode is returned at once; otherwise the last child matching nestedMode is kept. A mode
     * of 0 skips its check.
     */
    fun findViewByRange(firstVisiblePos: Int, lastVisiblePos: Int, mainMode: Int, nestedMode: Int): View? {
        val matcher = target as ViewBoundsMatcher
        val helper = source as LayoutHelper
        val helperVisibleStart = helper.startAfterPadding()
        val helperVisibleEnd = helper.endAfterPadding()

        val toVisible = lastVisiblePos > firstVisiblePos
        val direction = if (toVisible) 1 else -1

        var result: View? = null

        var pos = firstVisiblePos
        while (pos != lastVisiblePos) {
            val child = helper.getChildAt(pos)
            val childStart = helper.getDecoratedStart(child)
            val childEnd = helper.getDecoratedEnd(child)

            matcher.start = helperVisibleStart
            matcher.end = helperVisibleEnd
            matcher.childStart = childStart
            matcher.childEnd = childEnd

            if (mainMode != 0) {
                matcher.mode = mainMode
                if (matcher.matches()) {
                    return child
                }
            }

            if (nestedMode != 0) {
                matcher.mode = nestedMode
                if (matcher.matches()) {
                    result = child
                }
            }

            pos += direction
        }

        return result
    }

    /**
     * Tests one child against the helper's padded bounds using a fixed mode.
     */
    fun isViewAcceptable(child: View): Boolean {
        val matcher = target as ViewBoundsMatcher
        val helper = source as LayoutHelper
        val helperVisibleStart = helper.startAfterPadding()
        val helperVisibleEnd = helper.endAfterPadding()
        val childStart = helper.getDecoratedStart(child)
        val childEnd = helper.getDecoratedEnd(child)

        matcher.start = helperVisibleStart
        matcher.end = helperVisibleEnd
        matcher.childStart = childStart
        matcher.childEnd = childEnd
        matcher.mode = 24579

        return matcher.matches()
    }

    override fun encode(data: Any, file: File?, options: Options?): Boolean {
        // data must be a Resource holding a BitmapDrawable; its bitmap is wrapped with the pool,
        // and the stored encoder's result is returned.
        val resource = data as Resource<*>
        val value = ResourceWrapper(
            (resource.get() as BitmapDrawable).bitmap,
            source as BitmapPool
        )
        return (target as ResourceEncoder).encode(value, file, options)
    }
}
