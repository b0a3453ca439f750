/*
 * Serves as one holder type for many unrelated jobs: value holds the object being worked on,
 * counter holds an integer whose meaning depends on the job, and kind records which constructor
 * set it up. Each method casts value to the type it expects, so a method only works on an instance
 * built for that job; on any other instance the cast throws ClassCastException. The jobs include a
 * binary min-heap of timed nodes, a growable char buffer, a per-key cache of weakly held
 * listeners, variable-length integer reading, a cursor over token spans, ImageView helpers and
 * wrappers that transform image loading futures. toString chooses its output by kind.
 */
package app.util

import android.app.Notification
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import app.holder.MediaEntry
import app.holder.MediaState
import app.holder.MediaTask
import app.holder.RetryOwner
import app.music.util.CounterTask
import app.tasks3.TaskRunnable
import app.ui.styles.StyleableAttributes
import app.cache2.CacheKey
import app.cache2.ListenerEntry
import app.text.split.Preconditions2
import image.loader.ResourceTransformer
import alarm.FacebookLoginCallback
import app.lanvomex.analytics.ByteArrayResource
import shared.StoryDetailsBuilder
import config.Config
import config.ConfigMode
import drawables.DrawableFixes
import engine.Resource
import extractor.PeekableInput
import extractor.ReleaseListener
import formats.FormatSpec
import imaging.BitmapSource
import ints.IntArrayList
import lexer.TokenInfo
import loading.Options
import mediautil.ApiClient
import mediautil.MediaUtil
import mediautil.ParsableBytes
import records.Record
import session.BoxScopeImpl
import session.EventChannel
import session.MediaInfo
import styleables.StyleableArrays
import timers.HeapNode
import transforms.ResultTransform
import viewaccess.AccessibilityCommand
import viewcompat.ViewAttributes

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.f0_2
import com.google.common.util.concurrent.p0_2

import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

import kotlin.math.sign

/**
 * counter is read and written by several methods, each with its own meaning: the last heap slot
 * for removeNode and siftUp, the write position for appendText, the call count for
 * evictStaleEntries, the bytes consumed for readVarint and the token position for getSpan.
 */
open class TaggedHolder(@JvmField var value: Any?, @JvmField var counter: Int, @JvmField val kind: Int) : ReleaseListener, ApiClient, ResourceTransformer, AccessibilityCommand, BoxScopeImpl {

	fun tintImageDrawable() {
		(value as ImageView).drawable?.let(DrawableFixes::fix)
	}

	/**
	 * Handing the event to the owner's executor inside a TaskRunnable means it is handled wherever
	 * that executor runs its tasks, not necessarily on the calling thread.
	 */
	override fun onEvent(event: EventChannel) {
		val retry = value as RetryOwner
		retry.executor.execute(TaskRunnable(24, retry, event))
	}

	/**
	 * Passes counter to the behaviour's C method and always reports the action as handled.
	 */
	override fun perform(view: View): Boolean {
		(value as BottomSheetBehavior<*>).C(counter)
		return true
	}
	/**
	 * Delegates to the wrapped ApiClient and chains ResultTransform(this, 2) onto its future; a
	 * null future from the delegate stays null.
	 */
	override fun loadBitmapFor(metadata: MediaInfo): ListenableFuture<*>? = (value as ApiClient).loadBitmapFor(metadata)?.let {
		p0_2.g(it, ResultTransform(this, 2), f0_2.INSTANCE)
	}

	override fun loadBitmap(uri: Uri): ListenableFuture<*> = p0_2.g((value as ApiClient).loadBitmap(uri),
		ResultTransform(this, 2), f0_2.INSTANCE)

	override fun supportsMimeType(s: String) = (value as ApiClient).supportsMimeType(s)
	override fun decodeBitmap(bs: ByteArray): ListenableFuture<*> = p0_2.g((value as ApiClient).decodeBitmap(bs),
		ResultTransform(this, 2), f0_2.INSTANCE)

	/**
	 * Zero clears the drawable. Any other id loads a drawable and fixes it, and tintImageDrawable
	 * then applies fix again to whatever the view now holds.
	 */
	fun setImageResource(resId: Int) {
		val imageView = value as ImageView
		imageView.setImageDrawable(if (resId != 0) StoryDetailsBuilder.loadDrawable(imageView.context, resId)?.also(DrawableFixes::fix) else null)
		tintImageDrawable()
	}

	/**
	 * value is the compress format and counter the quality; the single-int constructor defaults
	 * these to JPEG at 100. The source resource is recycled once its bytes are captured.
	 */
	override fun transcode(resource: Resource, options: Options): Resource {
		val bos = ByteArrayOutputStream()
		(resource.get() as Bitmap).compress(value as Bitmap.CompressFormat, counter, bos)
		resource.recycle()
		return ByteArrayResource(bos.toByteArray())
	}

	/**
	 * Returns the array to the shared pool only while the pool's total character count stays below
	 * PoolLimits.MAX_CHARS; otherwise the array is dropped. The check and the update share the
	 * pool's lock, so concurrent returns cannot push the total past the limit.
	 */
	fun recycleBuffer() {
		val bufferPool = CharArrayPool.INSTANCE
		val buffer = value as CharArray
		synchronized(bufferPool) {
			if (PoolLimits.MAX_CHARS > bufferPool.size + buffer.size) {
				bufferPool.size += buffer.size
				@Suppress("UNCHECKED_CAST")
				(bufferPool.arrays as ArrayDeque<CharArray>).addLast(buffer)
			}
		}
	}

	/**
	 * Removes node from a min-heap ordered by time, stored from index 1 with counter as the index
	 * of the last element. The last element is detached and, unless it is node itself, moved into
	 * the hole and then sifted up or down.
	 */
	fun removeNode(node: HeapNode) {
		val lastIndex = node.heapIndex
		// A heapIndex of -1 marks a node that is not in the heap.
		require(lastIndex != -1)

		@Suppress("UNCHECKED_CAST")
		val currentHeapArray = value as Array<HeapNode?>
		val lastNode = currentHeapArray[counter]!!
		node.heapIndex = -1
		// The heap shrinks before the hole is refilled, so the sifting below never reads the old
		// last slot.
		currentHeapArray[counter--] = null
		if (node === lastNode) {
			return
		}

		// times compare by the sign of their difference
		when (0L.compareTo(lastNode.time - node.time).sign) {
			// Equal times keep the heap order, so the last node can simply take the hole.
			0    -> { currentHeapArray[lastIndex] = lastNode; lastNode.heapIndex = lastIndex }
			// Result 1 means lastNode is earlier than the removed node, so it may need to climb
			// toward the root.
			1    -> this.siftUp(lastIndex, lastNode)
			else -> {
				// Here lastNode is later than the removed node, so it sinks: each step lifts the
				// earlier child into the hole.
				var currentIndex = lastIndex
				var insertNode: HeapNode
				while (true) {
					// With the root at 1, slot k has children at 2k and 2k+1; for example, hole 3
					// has children 6 and 7.
					val childIndex = currentIndex shl 1
					val leftIndex = childIndex + 1
					if (leftIndex <= counter) {
						val leftNode = currentHeapArray[childIndex]!!
						val rightNode = currentHeapArray[leftIndex]!!
						// When the times are equal, the node from leftIndex, the 2k+1 slot, is
						// chosen.
						insertNode = if (0L.compareTo(rightNode.time - leftNode.time) >= 0) rightNode else leftNode
					} else if (childIndex <= counter) {
						// Only the 2k child exists when 2k equals counter.
						insertNode = currentHeapArray[childIndex]!!
					} else {
						break
					}

					// Sinking stops once the earlier child is not earlier than lastNode.
					if (0L.compareTo(insertNode.time - lastNode.time) <= 0) {
						break
					}

					// The child's old slot becomes the next hole.
					val nextIndex = insertNode.heapIndex
					insertNode.heapIndex = currentIndex
					currentHeapArray[currentIndex] = insertNode
					currentIndex = nextIndex
				}

				currentHeapArray[currentIndex] = lastNode
				lastNode.heapIndex = currentIndex
			}
		}
	}

	/**
	 * Keeps, per key, a list of weakly held listeners in descending expiry. The new entry goes
	 * before the first stored entry whose expiry is not greater, or replaces that entry if it
	 * holds the same listener. For example, stored expiries [50, 30] and a new 40 give [50, 40,
	 * 30].
	 */
	fun registerListener(key: CacheKey, listener: BitmapSource, sizeParams: Map<*, *>, expiry: Long) {
		@Suppress("UNCHECKED_CAST")
		val listenerArrayList = value as LinkedHashMap<CacheKey, Any>

		@Suppress("UNCHECKED_CAST")
		val listenerEntryList: ArrayList<ListenerEntry> =

			listenerArrayList[key] as ArrayList<ListenerEntry>? ?: run {
				// A key seen for the first time gets an empty list, which is stored in the map
				// before use.
				val newEntry = ArrayList<ListenerEntry>()
				listenerArrayList[key] = newEntry
				newEntry
			}

		val entry = ListenerEntry(WeakReference(listener), sizeParams, expiry)

		with(listenerEntryList) {
			if (isEmpty()) {
				add(entry)
			} else {
				var added = false
				for ((index, entryFromList) in this.withIndex()) {
					if (expiry >= entryFromList.expiry) {
						if (entryFromList.reference.get() === listener) listenerEntryList[index] = entry
						else add(index, entry)
						added = true
						break
					}
				}
				// An expiry smaller than every stored one is appended at the end.
				if (!added) add(entry)
			}
		}

		// Each registration also counts toward the periodic sweep.
		evictStaleEntries()
	}

	/**
	 * A full sweep runs only on every eleventh call: counter counts calls 0 to 9 and returns
	 * early, and the call that finds 10 sweeps and resets it. The sweep drops entries whose
	 * listener was collected and removes keys whose list ends up empty.
	 */
	fun evictStaleEntries() {
		if (counter++ < 10) return
		counter = 0
		val e = (value as LinkedHashMap<*, *>).values.iterator()
		while (e.hasNext()) {
			val listenerEntryList = e.next() as ArrayList<*>
			// A list with zero or one entry is removed whole when it is empty or its only listener
			// is gone.
			if (listenerEntryList.size <= 1) {
				val listener = (listenerEntryList.firstOrNull() as ListenerEntry?)?.reference?.get() as BitmapSource?
				if (listener == null) e.remove()
			} else {
				// evictCount shifts each index back by the number of entries already removed, so
				// the loop over the original size still visits each element once; for example,
				// after removing index 0 of three, original index 1 is read as list index 0.
				var evictCount = 0
				repeat(listenerEntryList.size) {
					if ((listenerEntryList[it - evictCount] as ListenerEntry).reference.get() == null) {
						listenerEntryList.removeAt(it - evictCount++)
					}
				}

				if (listenerEntryList.isEmpty()) e.remove()
			}
		}
	}

	/**
	 * Grows the buffer when i + minCapacity reaches its size, to the larger of that sum and twice
	 * i. For example, i=10 and minCapacity=3 give 20, while i=10 and minCapacity=15 give 25.
	 * Growth puts a new array in value, so callers must read value again afterwards.
	 */
	fun ensureCapacity(i: Int, minCapacity: Int) {
		val requiredSize = minCapacity + i
		val buffer = value as CharArray
		if (buffer.size <= requiredSize) {
			val newCapacity = if (requiredSize < i * 2) i * 2 else requiredSize
			value = Arrays.copyOf(buffer, newCapacity)
		}
	}

	/**
	 * Writes text starting at counter and advances counter past it, so the built text is value[0
	 * until counter]; toString reads exactly that prefix for kind 0.
	 */
	fun appendText(text: String) {
		val length = text.length
		if (length == 0) return
		ensureCapacity(counter, length)
		// value is re-read after ensureCapacity because that call may have replaced the array.
		text.toCharArray(value as CharArray, counter)
		counter += length
	}

	/**
	 * Reads styled ImageView attributes. Index 1 is a fallback drawable resource used only when
	 * the view has none, index 2 is the image tint list and index 3 is the tint mode. The styled
	 * attributes are recycled in finally, even if reading throws.
	 */
	fun loadAttributes(attributeSet: AttributeSet?, themeResId: Int) {
		val view = value as ImageView
		val context: Context = view.context
		val attrs = StyleableArrays.IMAGE_VIEW
		val a = FacebookLoginCallback.obtain(context, attributeSet, attrs, themeResId)
		val typedArray = a.typedArray as TypedArray
		ViewAttributes.saveAttributeData(
            view, view.context, attrs, attributeSet, a.typedArray as TypedArray, themeResId
        )
		try {
			var drawable = view.drawable
			if (drawable == null) {
				// -1 means the attribute is absent.
				val drawableResId = typedArray.getResourceId(1, -1)
				if (drawableResId != -1) {
					drawable = StoryDetailsBuilder.loadDrawable(view.context, drawableResId)
					if (drawable != null) view.setImageDrawable(drawable)
				}
			}
			// fix applies to the existing drawable or to the one just loaded.
			drawable?.let(DrawableFixes::fix)
			if (typedArray.hasValue(2)) {
				view.imageTintList = a.getColorStateList(2)
			}
			if (typedArray.hasValue(3)) {
				view.imageTintMode = DrawableFixes.parseTintMode(typedArray.getInt(3, -1), null)
			}
		} finally {
			a.recycle()
		}
	}

	/**
	 * Reads a variable-length integer whose first byte's leading zero bits give the count of extra
	 * bytes. The marker bit is cleared, and the extra bytes are appended high byte first. For
	 * example, 0x41 0x02 has one leading zero, so one more byte follows, and the result is 0x0102.
	 * counter accumulates the bytes read.
	 */
	fun readVarint(input: PeekableInput): Long {
		val varIntBuffer = value as ParsableBytes
		input.peekFully(varIntBuffer.data, 0, 1, false)
		val firstByte = varIntBuffer.data[0].toInt() and 255
		// A zero first byte has no marker bit within eight bits, so Long.MIN_VALUE is returned
		// instead of a value.
		if (firstByte == 0) return Long.MIN_VALUE
		// leading zero bits of the first byte give the number of extra bytes
		var mask = 128
		var length = 0
		while ((mask and firstByte) == 0) {
			mask = mask shr 1
			++length
		}
		var varint = (firstByte and mask.inv()).toLong()
		// At most seven extra bytes follow the first, which fits the eight-byte buffer set up by
		// the kind 8 constructor.
		input.peekFully(varIntBuffer.data, 1, length, false)
		repeat(length) {
			varint = varIntBuffer.data[it + 1].toLong() and 255L or (varint shl 8)
		}
		counter += length + 1
		return varint.toLong()
	}

	fun secondSpanValue(): StyleableAttributes = getSpan(1).type
	fun firstSpanValue(): StyleableAttributes = getSpan(0).type
	fun spanLength(): Int = getSpan(0).tokenEnd - getSpan(0).tokenStart

	/**
	 * Returns the raw token i positions after the filtered token at cursor counter, found through
	 * its rawIndex. Any position outside the lists yields an empty token, placed at range.first
	 * before the start or at range.last + 1 past the end, so no index error is raised.
	 */
	fun getSpan(i: Int): TokenInfo {
		val span = value as CounterTask
		if (counter < 0) {
			val bm = (span.range as IntRange).first
			return TokenInfo(null, bm, bm, 0, 0)
		}
		if (counter > (span.filteredTokens as ArrayList<*>).size) {
			val bm = (span.range as IntRange).last
			return TokenInfo(null, bm + 1, bm + 1, 0, 0)
		}
		// When counter equals the filtered size, the base is the raw token count, which is just
		// past the end.
		val spanI = i + (if (counter < (span.filteredTokens as ArrayList<*>).size) ((span.filteredTokens as ArrayList<*>)[counter] as TokenInfo).rawIndex else (span.tokens as ArrayList<*>).size)
		if (spanI < 0) {
			val bm = (span.range as IntRange).first
			return TokenInfo(null, bm, bm, 0, 0)
		}
		if (spanI >= (span.tokens as ArrayList<*>).size) {
			val bm = (span.range as IntRange).last
			return TokenInfo(null, bm + 1, bm + 1, 0, 0)
		}
		return (span.tokens as ArrayList<*>)[spanI] as TokenInfo
	}

	/**
	 * Reads a character relative to the current token: 0 gives its start, 1 its end offset and -1
	 * the character before it. Other positive i give the start of token i, and other negative i
	 * the character before the start of token i+1.
	 */
	operator fun get(i: Int): Char {
		val span = value as CounterTask
		return when (i) {
			0    -> span.charAt(getSpan(0).tokenStart)
			1    -> span.charAt(getSpan(0).tokenEnd)
			-1   -> span.charAt(getSpan(0).tokenStart - 1)
			else -> span.charAt(if (i > 0) getSpan(i).tokenStart else getSpan(i + 1).tokenStart - 1)
		}
	}

	/**
	 * Returns a new cursor one token further over the same span, with kind 3, and leaves the
	 * receiver unchanged.
	 */
	fun advance(): TaggedHolder {
		val currentSpan = value as CounterTask
		return TaggedHolder(currentSpan, counter + 1, 3)
	}

	override fun toString(): String {
		return when (kind) {
			0    -> String(value as CharArray, 0, counter)
			3    -> "Iterator: ${counter}: ${firstSpanValue()}"
			10   -> {
				val brands = value as IntArrayList
				val compatibleBrands = ArrayList<String?>(brands.size)
				for (i in 0..<brands.size) {
					val brand = brands.get(i)
					// Each int prints as four ASCII characters, high byte first, so 0x41424344
					// prints as ABCD.
					compatibleBrands.add(String(byteArrayOf((brand shr 24).toByte(), (brand shr 16).toByte(), (brand shr 8).toByte(), brand.toByte()), StandardCharsets.US_ASCII))
				}
				val major = counter
				"UnsupportedBrands{major=${String(byteArrayOf((major shr 24).toByte(), (major shr 16).toByte(), (major shr 8).toByte(), major.toByte()), StandardCharsets.US_ASCII)}, compatible=$compatibleBrands}"
			}
			else -> super.toString()
		}
	}

	fun buildConfig(): Config = Config(counter, value as ConfigMode)

	/**
	 * Moves node toward the root while it is earlier than its parent, shifting each later parent
	 * down into the hole. The root is slot 1, so the loop ends when the parent index would be 0.
	 */
	fun siftUp(indexIn: Int, node: HeapNode) {
		@Suppress("NAME_SHADOWING")
		var indexIn = indexIn
		@Suppress("UNCHECKED_CAST")
		val currentHeapArray = value as Array<HeapNode?>
		while (true) {
			val parentIndex = indexIn shr 1
			if (parentIndex == 0) {
				break
			}
			val parentNode = currentHeapArray[parentIndex]!!
			// Equal times stop the climb, so a node never passes a parent with the same time.
			if (0L.compareTo(node.time - parentNode.time) <= 0) {
				break
			}
			parentNode.heapIndex = indexIn
			currentHeapArray[indexIn] = parentNode
			indexIn = parentIndex
		}

		currentHeapArray[indexIn] = node
		node.heapIndex = indexIn
	}

	/**
	 * Under the state lock, marks the entry for key counter as released and recomputes whether
	 * every entry is released. If the active entry has no items, releasing the active key resets
	 * the state, and once every entry is released the owner is notified and the method returns
	 * early. Releasing a non-active entry that holds exactly one item posts a MediaTask.
	 */
	override fun onReleased() {
		val owner = value as RetryOwner
		val key = counter
		val state: MediaState = owner.state
		synchronized(state) {
			// The key must be present and an active key must be set, or checkState fails.
			Preconditions2.checkState(MediaUtil.contains(state.entries, key))
			val activeKey = state.activeKey
			var allReleased = false
			Preconditions2.checkState(activeKey != -1)
			(state.entries.get(key) as MediaEntry).released = true
			var i = 0
			while (true) {
				if (i >= state.entries.size()) {
					allReleased = true
					break
				}
				if (!(state.entries.valueAt(i) as MediaEntry).released) {
					break
				}
				i++
			}
			state.allReleased = allReleased
			if ((state.entries.get(state.activeKey) as MediaEntry).items.isEmpty()) {
				if (key == state.activeKey) {
					state.reset()
				}
				if (allReleased) {
					state.owner.onAllReleased()
					return
				}
			}
			if (key != state.activeKey && (state.entries.get(key) as MediaEntry).items.size == 1) {
				state.handler.post(MediaTask(state, 2), true)
			}
		}
	}

	/**
	 * The Boolean is not used; value starts as null and counter as 0.
	 */
	constructor(kind: Int, z: Boolean) : this(null, 0, kind)

	constructor(format: FormatSpec, b: Int) : this(format, b, 6)

	/**
	 * Kind 8 gets the eight-byte buffer for readVarint, kind 15 an empty map for the listener
	 * cache, and any other kind JPEG at quality 100 for transcode.
	 */
	constructor(kind: Int) : this(null, 0, kind) {
		when (kind) {
			8    -> value = ParsableBytes(8)
			15   -> value = LinkedHashMap<Any?, Any?>()
			else -> {
				value = Bitmap.CompressFormat.JPEG
				counter = 100
			}
		}
	}

	/**
	 * The input is copied, so later changes to ints do not reach the holder; null or empty input
	 * shares IntArrayList.EMPTY.
	 */
	constructor(ints: IntArray?, b: Int) : this(
		if (ints != null && ints.size != 0) Arrays.copyOf(ints, ints.size).let { IntArrayList(it, it.size) } else IntArrayList.EMPTY,
		b,
		10
	)

	constructor(imageView: ImageView) : this(imageView, 0, 14)

	constructor(b: Int, records: Array<Record>) : this(records, b, 7)

	constructor(b: Int, notification: Notification) : this(notification, b, 1)

	/**
	 * counter becomes 1 if any flag is true, otherwise 0.
	 */
	constructor(z: Boolean, z1: Boolean, z2: Boolean) : this(null, if (!z && !z1 && !z2) 0 else 1, 4)

	companion object {
		// Gives kind 9 with counter 0 and ConfigMode.DEFAULT, which is what buildConfig reads.
		@JvmStatic
		fun withDefaults(): TaggedHolder = TaggedHolder(9, false).apply { value = ConfigMode.DEFAULT }
	}

}
